/*
 * TokenRepository backed by the SDK instance's preferences through PushUtils.PreferenceHelper.
 * Each call reads or writes storage for the given context and instance.
 */
package tokenrepo

import android.content.Context
import analytics.model.SdkInstance
import analytics.model.SdkStatus
import app.utils.PushUtils

class SdkTokenRepository(private val context: Context, private val sdkInstance: SdkInstance) : TokenRepository {

    override fun fetchToken(): SdkStatus {
        return PushUtils.PreferenceHelper.getSdkStatus(context, sdkInstance)
    }

    override fun isRegistered(): Boolean {
        return PushUtils.PreferenceHelper.isRegistered(context, sdkInstance)
    }

    override fun saveToken(token: String) {
        // Stores the token under the "registration_id" key. getRegistrationId reads through
        // getRegistrationIdInfo rather than reading this key directly.
        PushUtils.PreferenceHelper.saveString(context, sdkInstance, "registration_id", token)
    }

    override fun getRegistrationId(): String {
        return PushUtils.PreferenceHelper.getRegistrationIdInfo(context, sdkInstance).registrationId
    }
}
