/*
 * Holds a response body as a raw, unparsed string.
 */
package analytics.model

class ApiResponse(val responseString: String)
