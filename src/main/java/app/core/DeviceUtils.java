package app.core;

import java.io.File;

/**
 * Facts about the device the app runs on, as the splash asks them: whether it is rooted (an su binary or the
 * Superuser app where rooting tools put them).
 */
public final class DeviceUtils {

    private static final String[] ROOT_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su"};

    private DeviceUtils() {
    }

    /**
     * Returns true as soon as one listed path exists. Only existence is checked, not whether the
     * file runs.
     */
    public static boolean isDeviceRooted() {
        for (String path : ROOT_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
