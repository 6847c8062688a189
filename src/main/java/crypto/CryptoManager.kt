/*
 * Each encryption draws a fresh 12-byte IV, so encrypting the same text twice gives different
 * output. Decryption splits the decoded bytes back into IV and cipher text. For example, a 5-byte
 * text becomes 12 IV + 5 + 16 tag = 33 bytes, which is 44 Base64 characters.
 */
package crypto

import android.util.Base64
import cipher.CipherAlgorithm
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts and decrypts the SDK's stored text: AES-256-GCM with a key derived from the password, the random IV
 * stored in front of the cipher text, Base64 encoded.
 */
object CryptoManager {

    private const val IV_LENGTH = 12

    fun encrypt(algorithm: CipherAlgorithm, password: ByteArray, plainText: String): String {
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(algorithm, Cipher.ENCRYPT_MODE, password, iv)
        return Base64.encodeToString(iv + cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(algorithm: CipherAlgorithm, password: ByteArray, cipherText: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        // Input shorter than 12 bytes makes copyOfRange throw. A wrong password or altered bytes
        // make doFinal throw instead of returning text.
        val cipher = cipher(algorithm, Cipher.DECRYPT_MODE, password, bytes.copyOfRange(0, IV_LENGTH))
        return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
    }

    private fun cipher(algorithm: CipherAlgorithm, mode: Int, password: ByteArray, iv: ByteArray): Cipher {
        // Hashing maps a password of any length to the 32 bytes AES-256 needs, and the same
        // password always gives the same key.
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password), "AES")
        return when (algorithm) {
            CipherAlgorithm.AES_256_GCM -> Cipher.getInstance("AES/GCM/NoPadding").apply {
                // The tag is 128 bits, so each cipher text is 16 bytes longer than its plain text.
                init(mode, key, GCMParameterSpec(128, iv))
            }
        }
    }
}
