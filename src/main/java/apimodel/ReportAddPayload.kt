/*
 * Pairs batch-data JSON with query-parameter JSON, compared and hashed over both.
 */
package apimodel

import org.json.JSONObject

class ReportAddPayload(val batchData: JSONObject, val queryParams: JSONObject) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ReportAddPayload) {
            return false
        }
        // JSONObject does not override equals or hashCode, so these checks compare object
        // identity. Two payloads built from equal-looking but separate JSON objects are unequal.
        if (this.batchData != other.batchData) {
            return false
        }
        return this.queryParams == other.queryParams
    }

    override fun hashCode(): Int {
        return (this.batchData.hashCode() * 31) + this.queryParams.hashCode()
    }

    override fun toString(): String {
        return "ReportAddPayload(batchData=" + this.batchData + ", queryParams=" + this.queryParams + ')'
    }
}
