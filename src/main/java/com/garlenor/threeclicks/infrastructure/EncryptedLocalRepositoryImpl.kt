/*
 * Stores every value as an encrypted string in the injected SharedPreferences. Booleans and longs
 * are first turned into text, then passed through EncryptionService and written with a synchronous
 * commit. Reads decrypt and parse the text back, falling back to the caller's default. The
 * extension functions at the end do the text conversions.
 */
package com.garlenor.threeclicks.infrastructure

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garlenor.threeclicks.infrastructure.annotation.EncryptedSharedPreferences
import com.garlenor.threeclicks.utils.security.EncryptionService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * {@link LocalRepository} implementation with editing abilities. This implementation uses
 * {@link SharedPreferences} to store data and {@link EncryptionService} with it to encrypt/decrypt
 * it.
 */
@Singleton
class EncryptedLocalRepositoryImpl @Inject constructor(
    @EncryptedSharedPreferences private val sharedPreferences: SharedPreferences,
    private val encryptionService: EncryptionService
) : LocalRepository {

    override fun contains(key: String) = sharedPreferences.contains(key)

    @SuppressLint("ApplySharedPref")
    override fun delete(key: String) = sharedPreferences.edit(commit = true) {
        remove(key)
    }

    override fun putString(key: String, value: String) = saveData(key, value)

    override fun getString(key: String, defaultValue: String): String = readData(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) = saveData(key, value.asString())

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        readData(key, defaultValue.asString()).asBoolean()

    override fun putLong(key: String, value: Long) = saveData(key, value.toString())

    override fun getLong(key: String, defaultValue: Long): Long =
        readData(key, defaultValue.toString()).asLong()

    @SuppressLint("ApplySharedPref")
    private fun saveData(key: String, data: String) = sharedPreferences.edit(commit = true) {
        putString(key, (encryptionService.encrypt(data)))
    }

    private fun readData(key: String, defaultValue: String): String {
        // For a missing key, getString hands back defaultValue itself, and the second branch below
        // catches that so it never reaches decrypt. For example, getBoolean on a missing key reads
        // "false" and returns false.
        val encryptedValue = sharedPreferences.getString(key, defaultValue)

        val decrypted = when {
            encryptedValue.isNullOrEmpty() -> defaultValue
            encryptedValue == defaultValue -> defaultValue
            else -> encryptionService.decrypt(encryptedValue)
        }

        // A null from decrypt also falls back to defaultValue.
        return decrypted ?: defaultValue
    }
}

fun Boolean.asString(): String = if (this) "true" else "false"

/**
 * Any text other than exactly "true" reads as false.
 */
fun String.asBoolean(): Boolean = this == "true"

/**
 * Unparsable text gives 0, not the caller's default; for example, "12x" becomes 0.
 */
fun String.asLong(): Long = toLongOrNull() ?: 0

fun String.asInt(): Int = toIntOrNull() ?: 0
