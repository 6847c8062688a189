// Stand-in for the PhonePe intent SDK's internal object factory, under the obfuscated name its callers use
// (jmjou.jmjou_2; payment/sdk/PhonePeSdkHelper.kt, network/SdkConfigSync.kt). It holds the SDK's application context,
// keeps the SDK's settings by key, and makes one object of each component class asked for.
package jmjou;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class jmjou_2 {

    /** The application context the SDK was initialised with. */
    public static Context irjuc;

    private static final Map<String, Object> settings = new HashMap<>();

    private final Map<Class<?>, Object> components = new HashMap<>();

    /** Reads a setting. */
    public static synchronized Object irjuc(String key) {
        return settings.get(key);
    }

    /** Keeps a setting. */
    public static synchronized void irjuc(String key, Object value) {
        settings.put(key, value);
    }

    /** The one object of the given component class (made on first use with its no-argument constructor). */
    public synchronized <T> T irjuc(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("PhonePe SDK component can't be made: " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public <T> T get(Class<T> type) {
        return irjuc(type);
    }
}
