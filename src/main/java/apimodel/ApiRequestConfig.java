/*
 * Bundles the context for one API request: session id, client session, locale and app settings,
 * plus a fixed platform tag and the device's version code, both read when the object is built.
 */
package apimodel;

import analytics.model.AppConfig;
import client.ClientSession;
import client.DeviceUtils;

public class ApiRequestConfig {
    public final String sessionId;
    public final String locale;
    public final int appVersion;
    public final String platform;
    public final AppConfig settings;
    public final ClientSession session;

    /**
     * Copies the session id, session, locale and settings from another config; platform and
     * appVersion are not copied but set again by the four-argument constructor.
     */
    public ApiRequestConfig(ApiRequestConfig request) {
        this(request.sessionId, request.session, request.locale, request.settings);
    }

    public ApiRequestConfig(String sessionId, ClientSession session, String locale) {
        this.sessionId = sessionId;
        this.session = session;
        this.locale = locale;
        platform = "ANDROID";
        appVersion = DeviceUtils.getVersionCode();
        // With no settings passed, falls back to the shared AppConfig instance.
        settings = AppConfig.getInstance();
    }

    public ApiRequestConfig(String sessionId, ClientSession session, String locale, AppConfig settings) {
        this.sessionId = sessionId;
        this.session = session;
        this.locale = locale;
        platform = "ANDROID";
        appVersion = DeviceUtils.getVersionCode();
        this.settings = settings;
    }
}
