/*
 * Result of adding a device: a success flag plus an optional token state, with a readable
 * toString.
 */
package apimodel

import analytics.model.TokenState

class DeviceAddResponse(val isSuccess: Boolean, val tokenState: TokenState?) {

    override fun toString(): String {
        return "DeviceAddResponse(isSuccess=$isSuccess, tokenState=$tokenState)"
    }
}
