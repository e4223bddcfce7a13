/*
 * Plain holder for app and device identifiers that AppInfoManager fills.
 */
package app.info;

public class AppInfo2 {
    public String appId;
    public int appKey;
    public String appVersion;
    public String adjustId;
    public String deviceId;
}
