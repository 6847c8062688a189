// Stand-in for Xiaomi's GetApps install-referrer API (com.miui.referrer:homereferrer, not served): the referrer
// details type that the served AppsFlyer SDK reads. The stand-in client never hands one out.
package com.miui.referrer.api;

public abstract class GetAppsReferrerDetails {

    public abstract String getInstallReferrer();

    public abstract String getInstallVersion();

    public abstract long getInstallBeginTimestampSeconds();

    public abstract long getInstallBeginTimestampServerSeconds();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getReferrerClickTimestampServerSeconds();
}
