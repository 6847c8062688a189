package com.zenroro.b2b.host;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zenroro.b2b.application.NnnowApplication;

/**
 * The app's Application as the host starts it: Android creates the content providers the manifest declares (e.g.
 * Firebase's init provider) before Application.onCreate, which Robolectric leaves out. robolectric.properties names
 * this class for the tests and the start command.
 */
public class HostApplication extends NnnowApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                    provider.attachInfo(this, info);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("could not create the manifest's content providers", e);
        }
        super.onCreate();
    }
}
