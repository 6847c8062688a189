/*
 * Groups device-info JSON, SDK metadata and query-parameter JSON into one payload.
 */
package apimodel

import sdkinfo.SdkMeta
import org.json.JSONObject

class DeviceInfoBundle(val deviceInfo: JSONObject, val sdkMeta: SdkMeta, val queryParams: JSONObject)
