/*
 * Fixed set of five launch modes with no fields or methods; each constant has meaning only through
 * the code that compares against it.
 */
package app.upi.payment;

public enum PaymentLaunchMode {
    WEB,
    INTENT,
    OPEN_INTENT,
    OPEN_INTENT_WEB,
    OPEN_INTENT_CUSTOM;

}
