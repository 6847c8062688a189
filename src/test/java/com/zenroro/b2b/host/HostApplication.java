package com.zenroro.b2b.host;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zenroro.b2b.application.NnnowApplication;
import com.zenroro.b2b.core.events.EventDispatcher;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app's Application as the host starts it: Android creates the content providers the manifest declares (e.g.
 * Firebase's init provider) before Application.onCreate, which Robolectric leaves out. robolectric.properties names
 * this class for the tests and the start command. Each test gets a new Application in the same JVM, where the app's
 * statics live on: the event bus is emptied of the listeners of an earlier test's screens, and ButterKnife's click
 * guard, left shut by a test that ended on a tap, is opened again. Retrofit picks its platform once, when
 * retrofit2.Platform loads, by java.vm.name being "Dalvik": the host names the VM so while that class loads (and
 * only then), so that enqueued calls answer on the main looper as on a device, not on OkHttp's threads.
 */
public class HostApplication extends NnnowApplication {

    @Override
    public void onCreate() {
        // This comes before super.onCreate(), so listeners left by an earlier test's screens are
        // gone before this start registers any.
        EventDispatcher.acquire().dumb();
        // The VM name is kept so it can be put back as soon as Platform has loaded.
        String vm = System.getProperty("java.vm.name");
        try {
            System.setProperty("java.vm.name", "Dalvik");
            // Passing true runs the static initialiser now, while the name reads Dalvik. A class
            // that is already initialised in this JVM is not initialised again.
            Class.forName("retrofit2.Platform", true, HostApplication.class.getClassLoader());
            System.setProperty("java.vm.name", vm);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The target is null because the field is static.
            enabled.setBoolean(null, true);
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    // Each provider needs a public no-argument constructor.
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                    // attachInfo runs the provider's onCreate, so every provider exists before the
                    // app's own onCreate, in manifest order.
                    provider.attachInfo(this, info);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("could not create the manifest's content providers", e);
        }
        super.onCreate();
    }
}
