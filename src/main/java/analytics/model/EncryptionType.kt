/*
 * Two-value flag telling encrypted apart from non-encrypted handling.
 */
package analytics.model

enum class EncryptionType {
    ENCRYPTED,
    NON_ENCRYPTED
}
