/*
 * Distinguishes the GDPR consent region from any other, labeled OTHER.
 */
package analytics.model

enum class ConsentRegion {
    GDPR,

    OTHER
}
