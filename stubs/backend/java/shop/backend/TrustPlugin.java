/*
 * Part of the shop-backend stand-in (see ShopBackend): a Robolectric plugin (listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin) that makes the test JVM trust the
 * backend's certificate before each test's Application is created, so that the Retrofit clients the app builds then
 * accept the backend whenever a test starts it. It binds no port.
 */
package shop.backend;

import java.io.IOException;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class TrustPlugin implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            ShopBackend.trust();
        } catch (IOException e) {
            throw new IllegalStateException("could not write the shop backend's trust store", e);
        }
    }
}
