package payment.sdk

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Base64
import com.phonepe.intent.sdk.api.PhonePeInitException
import com.phonepe.intent.sdk.api.models.PhonePeEnvironment
import com.phonepe.intent.sdk.api.models.SDKType
import java.security.MessageDigest
import java.util.Locale
import jmjou.jmjou_2
import sdkutil.SdkConfig
import sdkutil.SdkLogger
import sdkutil.SdkUtils

object PhonePeSdkHelper {

    var factory: jmjou_2? = null

    var sdkType: SDKType = SDKType.NATIVE

    /**
     * False while factory is null; otherwise the SDK_INIT_SUCCESS flag, with a missing flag also
     * giving false.
     */
    val isInitialized: Boolean
        get() {
            return (if (factory == null) null else jmjou_2.irjuc("SDK_INIT_SUCCESS") as Boolean?) ?: false
        }

    /**
     * True if either the UAT simulator flag or the stage simulator flag is set.
     */
    fun isSimulator(objectFactory: jmjou_2): Boolean {
        val isSimulator = jmjou_2.irjuc("com.phonepe.android.sdk.isSimulator") as Boolean? ?: false
        return isSimulator ||
            (jmjou_2.irjuc("com.phonepe.android.sdk.isSimulatorStage") as Boolean? ?: false)
    }

    /**
     * Throws PhonePeInitException when factory has not been assigned.
     */
    fun requireFactory(): jmjou_2 {
        return factory ?: throw PhonePeInitException()
    }

    /**
     * Writes defaults first, with isUAT false, so the environment branch below can override them;
     * for example, STAGE_SIMULATOR sets isSimulatorStage but leaves isUAT false.
     */
    fun configure(
        objectFactory: jmjou_2,
        merchantId: String,
        environment: PhonePeEnvironment,
        appId: String?
    ) {
        try {
            // Set config values
            jmjou_2.irjuc("com.phonepe.android.sdk.MerchantId", merchantId)
            jmjou_2.irjuc("com.phonepe.android.sdk.isUAT", false)
            jmjou_2.irjuc("manifestIsPreCacheEnabled", false)
            jmjou_2.irjuc("com.phonepe.android.sdk.AppId", appId)
            jmjou_2.irjuc("sdkType", sdkType.name.lowercase(Locale.ROOT))

            when (environment) {
                PhonePeEnvironment.UAT -> {
                    jmjou_2.irjuc("com.phonepe.android.sdk.isUAT", true)
                }
                PhonePeEnvironment.UAT_SIMULATOR -> {
                    jmjou_2.irjuc("com.phonepe.android.sdk.isUAT", true)
                    jmjou_2.irjuc("com.phonepe.android.sdk.isSimulator", true)
                }
                PhonePeEnvironment.STAGE -> {
                    jmjou_2.irjuc("com.phonepe.android.sdk.isUAT", true)
                }
                PhonePeEnvironment.STAGE_SIMULATOR -> {
                    jmjou_2.irjuc("com.phonepe.android.sdk.isSimulatorStage", true)
                }
                else -> {}
            }
        } catch (e: PhonePeInitException) {
            SdkLogger.log("PhonePe", e.message, e)
        }
    }

    fun isSignatureValid(objectFactory: jmjou_2): Boolean {
        return try {
            val packageName = SdkUtils.getTargetPackageName(objectFactory)
            // API 28 and up reads signingInfo; older versions use the deprecated signatures array.
            val signature = if (Build.VERSION.SDK_INT >= 28) {
                val signingInfo = jmjou_2.irjuc
                    .packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    .signingInfo
                // Only the first signer is hashed, so any other signers are ignored.
                signingInfo.apkContentsSigners[0]
            } else {
                jmjou_2.irjuc
                    .packageManager
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    .signatures[0]
            }

            val sha1 = MessageDigest.getInstance("SHA-1")
            sha1.update(signature.toByteArray())
            val digest = Base64.encodeToString(sha1.digest(), Base64.NO_WRAP)

            objectFactory.irjuc(SdkConfig::class.java)

            // Accept either of the two known signature digests
            digest == "0aYrwn6Wrr67g9zdoDq/ImCVAys=" ||
            digest == "TlC27Rq6uUWXaL/A2RDdGlMWuX8="
        } catch (e: Exception) {
            // Any failure, such as a missing package, reports the signature as invalid.
            false
        }
    }

    fun isUpiAppAvailable(objectFactory: jmjou_2, appPackage: String): Boolean {
        val intent = Intent().apply {
            data = Uri.parse("upi://pay")
            setPackage(appPackage)
        }
        val availableApps = SdkUtils.queryIntentHandlers(objectFactory, intent)
        return !availableApps.isNullOrEmpty()
    }
}
