/*
 * Encrypts and decrypts strings with one AES key kept in the Android keystore under a fixed alias.
 * The key is created lazily, on the first encrypt or decrypt that finds no key under the alias.
 * The actual cipher work is handed to CipherWrapper. All public methods are synchronized on the
 * instance, so creating, using and removing the key do not interleave between threads.
 */
package com.garlenor.threeclicks.utils.security

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EncryptionService @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val keyStoreWrapper: KeyStoreWrapper
) {

    /**
     * After this call, the next encrypt or decrypt generates a fresh key. Text encrypted under the
     * old key is then decrypted with a different key.
     */
    @Synchronized
    fun removeMasterKey() {
        keyStoreWrapper.removeAndroidKeyStoreKey(MASTER_KEY)
        // commit() writes synchronously, unlike apply(), so the removal is on disk before the
        // method returns.
        sharedPreferences.edit().remove(KEY_ENCRYPTED_AES_KEY).commit()
    }

    @Synchronized
    fun encrypt(data: String): String {
        initEncryptionService()
        return encryptWithAndroidSymmetricKey(data)
    }

    @Synchronized
    fun decrypt(data: String): String {
        initEncryptionService()
        return decryptWithAndroidSymmetricKey(data)
    }

    /**
     * Runs before every encrypt and decrypt, so neither path has to check whether the key exists.
     */
    @Synchronized
    private fun initEncryptionService() {
        if (!keyStoreWrapper.containsAlias(MASTER_KEY)) {
            createAndroidSymmetricKey()
        }
    }

    private fun createAndroidSymmetricKey() {
        keyStoreWrapper.createAndroidKeyStoreSymmetricKey(MASTER_KEY)
    }

    private fun encryptWithAndroidSymmetricKey(data: String): String {
        val secretKey = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        return CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).encrypt(data, secretKey, true)
    }

    private fun decryptWithAndroidSymmetricKey(data: String): String {
        val secretKey = keyStoreWrapper.getAndroidKeyStoreSymmetricKey(MASTER_KEY)
        return CipherWrapper(CipherWrapper.TRANSFORMATION_SYMMETRIC).decrypt(data, secretKey, true)
    }

    companion object {
        private const val MASTER_KEY = "MASTER_KEY"
        private const val KEY_ENCRYPTED_AES_KEY = "KEY_ENCRYPTED_AES_KEY"
    }
}
