/*
 * Gives short haptic feedback through the system Vibrator while the static enabled switch is on.
 * vibrate lazily builds one shared VibrationHelper, which drops calls arriving within 50 ms of the
 * previous one. It then picks an effect by type and platform level: predefined tick, heavy-click
 * or click effects on Q and later, and fixed 50 ms one-shots otherwise. The custom type uses the
 * configurable duration on Q and later and below Oreo.
 */
package app.util2;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.core.AppContext;

public abstract class VibrationUtils {
    /**
     * These are the type codes vibrate understands. Any other value gets the click effect on Q and
     * later and the 50 ms pulse elsewhere.
     */
    private static final int TYPE_LIGHT_EFFECT = 2;
    private static final int TYPE_HEAVY_EFFECT = 3;
    private static final int TYPE_CUSTOM_EFFECT = 4;

    /**
     * Starts false, so nothing vibrates until a caller sets it.
     */
    public static boolean enabled;
    public static VibrationHelper helper;
    /**
     * Sets the length in milliseconds for the custom type only.
     */
    public static int duration = 50;

    public static int getDuration() {
        return duration;
    }

    public static void vibrateDefault() {
        vibrate(TYPE_LIGHT_EFFECT);
    }

    public static void vibrate(int type) {
        if (!enabled) {
            return;
        }
        // The helper is created on first use and reused afterwards, so the throttle timestamp
        // persists across calls.
        if (helper == null) {
            helper = new VibrationHelper();
        }
        helper.vibrateThrottled(type);
    }

    public static class VibrationHelper {
        // min duration of time between continuous vibrate
        private static final int MIN_DURATION = 50;
        public final Vibrator vibrator;
        public long lastVibrateTime;

        public VibrationHelper() {
            vibrator = (Vibrator) AppContext.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        }

        public void vibrateThrottled(int type) {
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the throttle. A
            // call 30 ms after the last accepted one is dropped and leaves the timestamp
            // unchanged.
            if (android.os.SystemClock.elapsedRealtime() - lastVibrateTime < MIN_DURATION) {
                return;
            }
            lastVibrateTime = android.os.SystemClock.elapsedRealtime();
            try {
                // VibrationEffect exists only from Oreo (API 26), so older versions use the
                // millisecond overload. Any exception from either path is swallowed.
                if (DeviceCapabilities.isOreoOrLater) {
                    vibrateEffect(type);
                } else {
                    vibrateLegacy(type);
                }
            } catch (Exception e) {
                // ignore
            }
        }

        public final void vibrateLegacy(int type) {
            if (type == TYPE_CUSTOM_EFFECT) {
                vibrator.vibrate(getDuration());
            } else {
                vibrator.vibrate(MIN_DURATION);
            }
        }

        public final void vibrateEffect(int type) {
            VibrationEffect effect;
            if (DeviceCapabilities.isQOrLater) {
                if (type == TYPE_LIGHT_EFFECT) {
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
                } else if (type == TYPE_HEAVY_EFFECT) {
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
                } else if (type == TYPE_CUSTOM_EFFECT) {
                    effect = VibrationEffect.createOneShot(getDuration(), VibrationEffect.DEFAULT_AMPLITUDE);
                } else {
                    effect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
                }
            } else {
                // Oreo through Pie ignore the type and always get a 50 ms pulse at default
                // amplitude.
                effect = VibrationEffect.createOneShot(MIN_DURATION, VibrationEffect.DEFAULT_AMPLITUDE);
            }
            // The effect is sent together with attributes marking it as sonification content for
            // assistance usage.
            AudioAttributes attr = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .build();

            vibrator.vibrate(effect, attr);
        }
    }

}
