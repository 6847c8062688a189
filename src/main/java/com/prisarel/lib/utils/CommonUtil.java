/*
 * Holds the process-wide Context that the other classes use for system services, so setAppContext
 * must run before them.
 */
package com.prisarel.lib.utils;

import android.content.Context;

public class CommonUtil {
    private static Context mContext;
    public static boolean IS_PROD = true;

    public static Context getAppContext() {
        return mContext;
    }

    public static void setAppContext(Context mContext) {
        CommonUtil.mContext = mContext;
    }
}
