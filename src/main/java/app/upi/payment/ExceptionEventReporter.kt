/*
 * Sends a DEBIT_EXCEPTION analytics event holding the exception's name and the name of its place
 * code. The attributes are built first, then copied one by one onto an event from the factory's
 * EventTracker; exceptions while sending are logged, not rethrown.
 */
package app.upi.payment

import payment.sdk.SdkHelper

object ExceptionEventReporter {

    @JvmStatic
    fun reportException(exceptionName: DebitException, debitExceptionPlace: Int) {
        var exceptionPlace: String? = null
        // 0 means that no place was given
        if (debitExceptionPlace != 0) {
            exceptionPlace = ExceptionPlaceNames.nameOf(debitExceptionPlace)
        }
        val attributes = mapOf(
            "exceptionName" to exceptionName.name,
            "exceptionPlace" to (exceptionPlace ?: "")
        )
        try {
            val eventTracker = SdkHelper.requireFactory().get(EventTracker::class.java)
            val analyticsEvent = eventTracker.createEvent(
                "DEBIT_EXCEPTION")
            for (key in attributes.keys) {
                analyticsEvent.put(key, attributes[key])
            }
            eventTracker.sendEvent(analyticsEvent)
        } catch (t: Exception) {
            SdkLogger.d("EventDebug", "error in send event", t)
        }
    }

    enum class DebitException {
        TRANSACTION_VIEW_NOT_FOUND, ACTIVITY_DIED, ACTIVITY_FINISHING, APP_NOT_PRESENT
    }
}
