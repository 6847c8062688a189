package app.upi.payment

import java.net.URL

object UrlValidator {

    // Accepts only https links on the trusted host that contain no script scheme.
    @JvmStatic
    fun isTrustedUrl(url: String?): Boolean {
        // Checks short-circuit in order, so URL parsing runs only after the https prefix passes.
        return !url.isNullOrEmpty() && url
            .lowercase()
            .startsWith("https://") && URL(
            url
        ).host.endsWith(".payments.example") && !url
            .lowercase()
            .contains("javascript")
    }
}
