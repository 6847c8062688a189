/*
 * Contract for reading the SDK status and for checking, saving and reading the registration token.
 */
package tokenrepo

import analytics.model.SdkStatus

interface TokenRepository {
    fun fetchToken(): SdkStatus
    fun isRegistered(): Boolean
    fun saveToken(token: String)
    fun getRegistrationId(): String
}
