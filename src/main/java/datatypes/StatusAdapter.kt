package datatypes

/**
 * A value of the SDK's own types that an event or user attribute may carry; it is tracked as its text.
 */
interface StatusAdapter
