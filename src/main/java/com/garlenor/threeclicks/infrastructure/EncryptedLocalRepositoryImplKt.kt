@file:JvmName("EncryptedLocalRepositoryImplKt")

package com.garlenor.threeclicks.infrastructure

fun Boolean.asString(): String = if (this) "true" else "false"

/**
 * Only the exact text "true" is true; "True" or "1" is false.
 */
fun String.asBoolean(): Boolean = this == "true"

/**
 * Text that does not parse or is out of range gives 0.
 */
fun String.asLong(): Long = toLongOrNull() ?: 0

fun String.asInt(): Int = toIntOrNull() ?: 0
