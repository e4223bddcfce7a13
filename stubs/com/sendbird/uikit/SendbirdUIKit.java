// Stand-in for the chat UIKit's entry point (not served): initialises the chat SDK stand-in from the app's
// adapter, connects as the adapter's user, and keeps the UIKit-wide settings the app sets. Its Light theme mode,
// the default, is the app's own AppTheme.
package com.sendbird.uikit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.params.InitParams;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.interfaces.UserInfo;

public final class SendbirdUIKit {
    public enum LogLevel { ALL, INFO, WARN, ERROR }

    public enum ThemeMode {
        Light(R.style.AppTheme),
        Dark(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar);

        private final int resId;

        ThemeMode(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    private static volatile SendbirdUIKitAdapter adapter;
    private static volatile LogLevel logLevel = LogLevel.WARN;
    private static volatile ThemeMode defaultThemeMode = ThemeMode.Light;
    private static volatile boolean useDefaultUserProfile = true;
    private static volatile boolean useImageCompression = false;
    private static volatile int compressQuality = 70;

    private SendbirdUIKit() {
    }

    /** Keeps the adapter and initialises the chat SDK with its app id; the adapter's handler hears the result. */
    public static void initFromForeground(@NonNull SendbirdUIKitAdapter uiKitAdapter, @NonNull Context context) {
        adapter = uiKitAdapter;
        SendbirdChat.init(new InitParams(uiKitAdapter.getAppId(), context.getApplicationContext()), uiKitAdapter.getInitResultHandler());
    }

    /** Connects as the adapter's user with the adapter's access token. */
    public static void connect(@Nullable ConnectHandler handler) {
        SendbirdUIKitAdapter a = adapter;
        if (a == null) {
            throw new IllegalStateException("SendbirdUIKit.initFromForeground() has not been called.");
        }
        UserInfo user = a.getUserInfo();
        SendbirdChat.connect(user.getUserId(), a.getAccessToken(), handler);
    }

    public static void setLogLevel(@NonNull LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static ThemeMode getDefaultThemeMode() {
        return defaultThemeMode;
    }

    public static void setUseDefaultUserProfile(boolean use) {
        useDefaultUserProfile = use;
    }

    public static boolean shouldUseDefaultUserProfile() {
        return useDefaultUserProfile;
    }

    public static void setUseImageCompression(boolean use) {
        useImageCompression = use;
    }

    public static boolean shouldUseImageCompression() {
        return useImageCompression;
    }

    /** Quality on a 0 to 100 scale, kept within it. */
    public static void setCompressQuality(int quality) {
        compressQuality = Math.max(0, Math.min(100, quality));
    }

    public static int getCompressQuality() {
        return compressQuality;
    }
}
