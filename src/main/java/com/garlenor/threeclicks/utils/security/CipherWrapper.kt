/*
 * Encrypts strings with a cipher transformation and turns the result into Base64 text, then
 * reverses it with the same key. One Cipher instance is initialized again on every call, so calls
 * on one wrapper must not overlap. Decrypt must be given the same useInitializationVector choice
 * that encrypt used, because the flag alone decides whether the IV prefix is written or read.
 */
package com.garlenor.threeclicks.utils.security

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypts and decrypts text with one cipher transformation. With an initialization vector the
 * output is "IV]ciphertext", each part in Base64, and decrypt reads the IV back from it.
 */
class CipherWrapper(transformation: String) {

    private val cipher: Cipher = Cipher.getInstance(transformation)

    fun encrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        var result = ""
        if (useInitializationVector) {
            // In encrypt mode with CBC and no IV given, init makes a fresh IV, which must travel
            // with the text. Base64.DEFAULT ends the encoded IV with a newline, and the separator
            // follows it.
            result = Base64.encodeToString(cipher.iv, Base64.DEFAULT) + IV_SEPARATOR
        }
        return result + Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }

    fun decrypt(data: String, key: Key?, useInitializationVector: Boolean = false): String {
        var encodedString = data
        if (useInitializationVector) {
            // "]" is not in the Base64 alphabet, so valid input splits into exactly the IV part
            // and the ciphertext part.
            val split = data.split(IV_SEPARATOR)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(Base64.decode(split[0], Base64.DEFAULT)))
            encodedString = split[1]
        } else {
            cipher.init(Cipher.DECRYPT_MODE, key)
        }
        // Kotlin's toByteArray and String(ByteArray) both default to UTF-8, so the text
        // round-trips unchanged.
        return String(cipher.doFinal(Base64.decode(encodedString, Base64.DEFAULT)))
    }

    companion object {
        const val TRANSFORMATION_SYMMETRIC = "AES/CBC/PKCS7Padding"
        private const val IV_SEPARATOR = "]"
    }
}
