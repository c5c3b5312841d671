/*
 * Declares a string-keyed store with typed put and get for strings, booleans and longs, where each
 * getter takes the value to return when the key is absent.
 */
package com.garlenor.threeclicks.infrastructure

/**
 * Key-value store of the app's settings and session data.
 */
interface LocalRepository {

    fun contains(key: String): Boolean

    fun delete(key: String)

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long): Long
}
