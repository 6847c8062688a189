/*
 * Caches display details in a singleton created eagerly when the class loads. The constructor
 * already uses CommonUtil's application context, so setAppContext must run before this class is
 * first touched.
 */
package com.prisarel.lib.device;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.prisarel.lib.utils.CommonUtil;

@Deprecated
public class AppDisplayManager {

    private static AppDisplayManager ourInstance = new AppDisplayManager();
    private Display mDisplay;

    private static float density = 0;

    public static AppDisplayManager getInstance() {
        return ourInstance;
    }

    private AppDisplayManager() {
        WindowManager wm = (WindowManager) CommonUtil.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        mDisplay = wm.getDefaultDisplay();

    }

    public float getDeviceDensity() {
        // Zero marks "not yet read", so resources are queried once and the cached value is reused
        // after that.
        if (density == 0) {
            density = CommonUtil.getAppContext().getResources().getDisplayMetrics().density;
        }
        return density;
    }
}
