package cipher

/**
 * Ciphers that the SDK's storage encryption uses.
 */
enum class CipherAlgorithm {
    /**
     * The only listed cipher: AES with a 256-bit key in GCM mode.
     */
    AES_256_GCM
}
