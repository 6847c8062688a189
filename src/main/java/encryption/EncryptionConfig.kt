package encryption

/**
 * Storage encryption configuration of an SDK instance.
 */
class EncryptionConfig(val options: EncryptionOptions)
