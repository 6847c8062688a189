/*
 * Forwards every TokenRepository call to a wrapped repository and adds isTokenValid.
 */
package tokenrepo

import analytics.model.SdkStatus

class DelegatingTokenRepository(private val repository: TokenRepository) : TokenRepository {

    override fun fetchToken(): SdkStatus {
        return repository.fetchToken()
    }

    fun isTokenValid(): Boolean {
        // A token counts as valid when the fetched SdkStatus reports enabled. Each call fetches
        // the status again.
        return fetchToken().isEnabled
    }

    override fun isRegistered(): Boolean {
        return repository.isRegistered()
    }

    override fun saveToken(token: String) {
        repository.saveToken(token)
    }

    override fun getRegistrationId(): String {
        return repository.getRegistrationId()
    }
}
