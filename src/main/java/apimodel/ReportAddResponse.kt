/*
 * Result of a report add call that holds only a success flag and is compared by value.
 */
package apimodel

class ReportAddResponse(val isSuccess: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is ReportAddResponse && this.isSuccess == other.isSuccess
    }

    override fun hashCode(): Int {
        // The hash is 1 for success and 0 for failure, which keeps it consistent with equals.
        return if (this.isSuccess) 1 else 0
    }

    override fun toString(): String {
        return "ReportAddResponse(isSuccess=" + this.isSuccess + ')'
    }
}
