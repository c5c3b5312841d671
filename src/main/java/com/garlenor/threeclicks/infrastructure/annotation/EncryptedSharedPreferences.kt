/*
 * Marks the second, separate SharedPreferences binding so injection can tell the two apart.
 */
package com.garlenor.threeclicks.infrastructure.annotation

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class EncryptedSharedPreferences
