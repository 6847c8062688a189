package encryption

/**
 * Whether the SDK instance keeps its stored data encrypted.
 */
class EncryptionOptions(val isEnabled: Boolean)
