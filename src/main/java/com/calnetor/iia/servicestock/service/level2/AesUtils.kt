/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using one fixed key that
 * getKey builds on first use and then reuses. Ciphertext travels as Base64 text, and any failure
 * is printed and returns an empty string instead of throwing.
 */
package com.calnetor.iia.servicestock.service.level2

import android.util.Base64

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtils {

    private const val SECRET_KEY = "AES_KEY_16_BYTES"
    private const val AES = "AES"
    private const val SECRET_MODE = "AES/ECB/PKCS5Padding"

    /**
     * Cached key shared by encrypt and decrypt; stays null until getKey first succeeds.
     */
    private var key: Key? = null

    /**
     * 加密
     */
    fun encrypt(password: String): String {
        return try {
            val cipher: Cipher = Cipher.getInstance(SECRET_MODE)
            cipher.init(Cipher.ENCRYPT_MODE, getKey())
            // Kotlin's toByteArray encodes the plaintext as UTF-8, and Base64.DEFAULT wraps output
            // lines and ends with a newline.
            Base64.encodeToString(cipher.doFinal(password.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 解密
     *
     * 先用base64解密，再用aes解密
     */
    fun decrypt(encryptedPassword: String): String {
        return try {
            val cipher: Cipher = Cipher.getInstance(SECRET_MODE)
            cipher.init(Cipher.DECRYPT_MODE, getKey())
            // Reverses encrypt: Base64 text to bytes, AES decryption with the same cached key,
            // then UTF-8 decoding back to a String.
            String(cipher.doFinal(Base64.decode(encryptedPassword, Base64.DEFAULT)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the cached key, building it from the constant on the first call; it stays null only
     * if that construction threw.
     */
    fun getKey(): Key? {
        if (key == null) {
            try {
                key = SecretKeySpec(SECRET_KEY.toByteArray(), AES)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return key
    }

}
