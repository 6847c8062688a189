/*
 * Report request that extends a base config with a request ID, a payload and a test-server flag.
 * Equality and hashing cover all four fields, so the payload's identity-based JSON comparison
 * carries through.
 */
package apimodel

class ReportAddRequest(
    val baseRequest: ApiRequestConfig,
    val requestId: String,
    val reportAddPayload: ReportAddPayload,
    val shouldSendRequestToTestServer: Boolean
) : ApiRequestConfig(baseRequest) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ReportAddRequest) {
            return false
        }
        // The base configs are compared with ApiRequestConfig's own equals, so two requests match
        // only if their bases do.
        if (this.baseRequest != other.baseRequest) {
            return false
        }
        if (this.requestId != other.requestId) {
            return false
        }
        if (this.reportAddPayload != other.reportAddPayload) {
            return false
        }
        return this.shouldSendRequestToTestServer == other.shouldSendRequestToTestServer
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier pattern. After the other three hashes, the test-server flag
        // adds 1 when true and 0 when false.
        return (((((this.baseRequest.hashCode() * 31) + this.requestId.hashCode()) * 31) + this.reportAddPayload.hashCode()) * 31) + (if (this.shouldSendRequestToTestServer) 1 else 0)
    }

    override fun toString(): String {
        return "ReportAddRequest(baseRequest=" + this.baseRequest + ", requestId=" + this.requestId + ", reportAddPayload=" + this.reportAddPayload + ", shouldSendRequestToTestServer=" + this.shouldSendRequestToTestServer + ')'
    }
}
