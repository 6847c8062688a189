/*
 * Extends a base request config with a batch of remote logs to send.
 */
package apimodel

import remotelog.RemoteLog

class RemoteLogRequest(private val request: ApiRequestConfig, val remoteLogs: List<RemoteLog>) : ApiRequestConfig(request)
