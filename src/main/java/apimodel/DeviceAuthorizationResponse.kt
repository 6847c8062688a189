/*
 * Result of a device authorization call, holding a success flag, an optional token and a response
 * code. Equality and hashing are by value over all three fields.
 */
package apimodel

class DeviceAuthorizationResponse(val isSuccess: Boolean, val token: String?, val responseCode: Int) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DeviceAuthorizationResponse) {
            return false
        }
        if (this.isSuccess != other.isSuccess) {
            return false
        }
        if (this.token != other.token) {
            return false
        }
        return this.responseCode == other.responseCode
    }

    override fun hashCode(): Int {
        // Example: success true, null token and code 200 give ((1*31)+0)*31+200 = 1161.
        return ((((if (this.isSuccess) 1 else 0) * 31) + (this.token?.hashCode() ?: 0)) * 31) + this.responseCode
    }

    override fun toString(): String {
        return "DeviceAuthorizationResponse(isSuccess=" + this.isSuccess + ", token=" + this.token + ", responseCode=" + this.responseCode + ')'
    }
}
