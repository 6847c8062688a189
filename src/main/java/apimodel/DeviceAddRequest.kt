/*
 * Extends a base request config with a request ID and a device-info payload.
 */
package apimodel

class DeviceAddRequest(
    private val baseRequest: ApiRequestConfig,
    val requestId: String,
    val payload: DeviceInfoBundle
) : ApiRequestConfig(baseRequest)
