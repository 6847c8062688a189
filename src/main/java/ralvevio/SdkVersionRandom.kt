/*
 * Picks a Random source by Android SDK level: PlatformRandom on API 24 (N) and above, otherwise
 * the parent provider's default.
 */
package ralvevio

import android.os.Build
import randombase.RandomProvider
import randomimpl.PlatformRandom
import kotlin.random.Random

open class SdkVersionRandom : RandomProvider() {

    private fun isSdkAtLeast(minApi: Int): Boolean {
        // An unknown level counts as new enough, so PlatformRandom is also used when the
        // reflective read fails.
        val current = SdkVersion.sdkInt ?: return true
        return current >= minApi
    }

    override fun createRandom(): Random {
        return if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            PlatformRandom()
        } else {
            super.createRandom()
        }
    }

    // SDK level read through reflection; null when unavailable or not positive
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            val clazz = Class.forName("android.os.Build\$VERSION")
            clazz.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
