/*
 * Extends a base request config with an enabled flag and a list of integrations.
 */
package apimodel

import analytics.model.Integration

class IntegrationRequest(
    val baseRequest: ApiRequestConfig,
    private val enabled: Boolean,
    val integrations: List<Integration>
) : ApiRequestConfig(baseRequest)
