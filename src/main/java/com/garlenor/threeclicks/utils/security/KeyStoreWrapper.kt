/*
 * Holds a loaded AndroidKeyStore instance and offers synchronized ways to create, look up, test
 * for and delete AES keys by alias. Generated keys stay inside the keystore under their alias and
 * are read back from there later.
 */
package com.garlenor.threeclicks.utils.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.KeyStore
import java.security.KeyStoreException

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class KeyStoreWrapper @Inject constructor() {

    /**
     * KeyStore.getKey returns null for an unknown alias, and the nullable cast passes that null on
     * to the caller.
     */
    @Synchronized
    fun getAndroidKeyStoreSymmetricKey(alias: String): SecretKey? = keyStore.getKey(alias, null) as SecretKey?

    @Synchronized
    fun containsAlias(alias: String): Boolean = keyStore.containsAlias(alias)

    /**
     * generateKey() both returns the key and stores it in the keystore under the alias. Calling
     * again with the same alias creates a new key under that alias.
     */
    @Synchronized
    fun createAndroidKeyStoreSymmetricKey(alias: String): SecretKey {
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER_NAME)
        val builder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setRandomizedEncryptionRequired(false)
        keyGenerator.init(builder.build())

        return keyGenerator.generateKey()
    }

    @Synchronized
    fun removeAndroidKeyStoreKey(alias: String) {
        try {
            // A KeyStoreException is logged and swallowed, so callers go on as if the deletion had
            // succeeded.
            keyStore.deleteEntry(alias)
        } catch (e: KeyStoreException) {
            Timber.e(e)
        }
    }

    /**
     * Initialized during construction. Every synchronized method uses this already-loaded
     * instance.
     */
    private val keyStore: KeyStore = createAndroidKeyStore()

    private fun createAndroidKeyStore(): KeyStore {
        val androidKeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER_NAME)
        // An AndroidKeyStore must be loaded, with a null parameter, before any lookup or deletion.
        // Otherwise those calls throw KeyStoreException.
        androidKeyStore.load(null)
        return androidKeyStore
    }

    companion object {
        private const val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"
    }
}
