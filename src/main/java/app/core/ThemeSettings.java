/*
 * Singleton exposing the night-mode flag, read from preferences once when the single instance is
 * built; isNightMode returns that stored value without reading preferences again.
 */
package app.core;

import app.util2.PrefsUtils;

public class ThemeSettings {

    public boolean nightMode;

    public static abstract class InstanceHolder {

        /**
         * Built when InstanceHolder is first initialized, which the JVM does once and
         * thread-safely on first access.
         */
        public static ThemeSettings instance = new ThemeSettings();

        public static ThemeSettings getInstance() {
            return instance;
        }
    }

    public static ThemeSettings getInstance() {
        return InstanceHolder.getInstance();
    }

    public ThemeSettings() {
        nightMode = PrefsUtils.getBoolean2("theme_is_night_key", false);
    }

    public boolean isNightMode() {
        return nightMode;
    }
}
