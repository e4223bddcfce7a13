/*
 * Exposes OS-version checks as constants computed once at class load from Build.VERSION.SDK_INT,
 * plus a reflective probe for the HarmonyOS brand. The boolean getters just return those
 * constants.
 */
package app.util2;

import android.os.Build;

public abstract class DeviceCapabilities {
    /**
     * Both are fixed at false, so isLegacyDevice and isSpecialDevice always return false.
     */
    public static final boolean legacy = false;
    public static final boolean special = false;
    /**
     * Uses the same condition as isJellyBeanOrLater.
     */
    public static final boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean isJellyBeanOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    public static final boolean isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public static final boolean isOreoOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    public static final boolean isPieOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    public static final boolean isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    public static final boolean isROrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    public static final boolean isSOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    public static boolean isLegacyDevice() {
        return legacy;
    }

    public static boolean isSpecialDevice() {
        return special;
    }

    public static boolean isSupported() {
        return supported;
    }

    public static boolean isHarmonyOs() {
        try {
            // Loads a vendor class by name and invokes its getOsBrand method. Any failure, such as
            // the class not existing on the device, lands in the catch and yields false.
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // The comparison ignores case, so "HARMONY" also matches.
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
