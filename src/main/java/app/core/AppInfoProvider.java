/*
 * Contract returning token, app version, locale, platform, device info and user id as strings.
 */
package app.core;

public interface AppInfoProvider {

    String getToken();

    String getAppVersion();

    String getLocale();

    String getPlatform();

    String getDeviceInfo();

    String getUserId();
}
