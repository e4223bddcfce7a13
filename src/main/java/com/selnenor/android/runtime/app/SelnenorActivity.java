/*
 * Base activity that places every content view inside a FitWindowFrameLayout root, keeps window
 * appearance options in an inner WindowSettings and publishes keyboard visibility as LiveData.
 * onCreate enables edge-to-edge drawing, reads the source page extra and lets a subclass fill
 * WindowSettings through onWindowSettingsCreate. Only after that does it build the root, so
 * subclasses call setContentView after super.onCreate. When the root reports insets, the content
 * moves below the status bar unless the window is full-screen, and a separate view painted with
 * statusBarColor fills that area. Permission requests store a single callback that the result
 * handler clears and then calls.
 */
package com.selnenor.android.runtime.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.ColorRes;
import app.core.ViewIds;
import app.permission.PermissionCallback;
import app.permission.PermissionUtils;
import app.util2.DeviceCapabilities;
import app.util2.DisplayUtils;

import com.selnenor.android.runtime.fitwindow.FitWindowFrameLayout;
import com.selnenor.android.runtime.fitwindow.WindowInsetProvider;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

import java.util.Arrays;
import java.util.List;

public class SelnenorActivity extends AppCompatActivity {
    /**
     * Gates the lifecycle and keyboard debug logging.
     */
    protected static boolean DEBUG;

    /**
     * Results under other request codes only reach super.
     */
    private final static int REQUEST_PERMISSION_CODE = 10001;

    /**
     * One settings object per activity, edited in place by the chained setters and shared with the
     * root view.
     */
    private final WindowSettings mWindowSettings = new WindowSettings();

    private FitWindowFrameLayout mRootView;
    /**
     * Latest view given to setContentView; the inset listener adjusts its top margin.
     */
    private View mContentView;
    /**
     * Created on the first fit that needs a coloured status area, then reused.
     */
    @Nullable
    private View mStatusInsetView;
    /**
     * Only one pending request is tracked; a new request replaces the earlier callback.
     */
    @Nullable
    private PermissionCallback mOnPermissionCallback;

    protected Context mContext;
    public static final String KEY_FROM_PAGE_BASE = "KEY_FROM_PAGE_BASE";
    /**
     * Taken from the launching Intent's extra; null when absent.
     */
    protected String fromPage;

    /**
     * Starts false, so a layout pass with no keyboard posts nothing.
     */
    private final MutableLiveData<Boolean> mKeyboardState = new MutableLiveData<>(false);
    /**
     * True from onResume until onStop.
     */
    private boolean mIsOnForeground;

    /**
     * Hook called once from onCreate before the root view exists, with the defaults already in
     * place.
     */
    public void onWindowSettingsCreate(@NonNull WindowSettings windowSettings) {
    }

    public final void applyWindowSettings(WindowSettings windowSettings) {
    }

    public final void updateKeyboardState(boolean isOpen) {
        // Posts only on change, so observers see open and close transitions rather than every
        // layout pass; the stored value is never null, so the unboxing comparison cannot fail.
        if (mKeyboardState.getValue() != isOpen) {
            if (DEBUG) {
                log().debug("notifyKeyboardState, open=%s", isOpen);
            }
            mKeyboardState.setValue(isOpen);
        }
    }

    public final void setupRootView() {
        mRootView = new FitWindowFrameLayout(this, mWindowSettings);
        mRootView.setId(ViewIds.root_view);
        mRootView.setOnWindowFitListener(new WindowInsetProvider.OnWindowFitListener() {
            @Override
            public void onFit(@NonNull Rect insets) {
                if (contentViewOf(SelnenorActivity.this) != null) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentViewOf(SelnenorActivity.this).getLayoutParams();
                    // Example: a 72 px top inset gives the content a 72 px top margin, or 0 when
                    // full-screen or immersive.
                    lp.topMargin = windowSettingsOf(SelnenorActivity.this).isFullScreen() ? 0 : insets.top;
                    contentViewOf(SelnenorActivity.this).setLayoutParams(lp);
                }
                // The status area shows only when not full-screen and a colour is set. The view is
                // added once and later fits update its colour and height; otherwise it is hidden
                // rather than removed, so it can reappear.
                if (!windowSettingsOf(SelnenorActivity.this).isFullScreen() && windowSettingsOf(SelnenorActivity.this).statusBarColor != null) {
                    if (statusInsetViewOf(SelnenorActivity.this) == null) {
                        setStatusInsetView(SelnenorActivity.this, new View(SelnenorActivity.this));
                        statusInsetViewOf(SelnenorActivity.this).setBackgroundColor(windowSettingsOf(SelnenorActivity.this).statusBarColor);
                        rootViewOf(SelnenorActivity.this).addView(statusInsetViewOf(SelnenorActivity.this), new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, insets.top));
                    } else {
                        statusInsetViewOf(SelnenorActivity.this).setBackgroundColor(windowSettingsOf(SelnenorActivity.this).statusBarColor);
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) statusInsetViewOf(SelnenorActivity.this).getLayoutParams();
                        lp.height = insets.top;
                        statusInsetViewOf(SelnenorActivity.this).setLayoutParams(lp);
                        statusInsetViewOf(SelnenorActivity.this).setVisibility(View.VISIBLE);
                    }
                } else {
                    if (statusInsetViewOf(SelnenorActivity.this) != null) {
                        statusInsetViewOf(SelnenorActivity.this).setVisibility(View.GONE);
                    }
                }
            }
        });
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                rootViewOf(SelnenorActivity.this).getWindowVisibleDisplayFrame(rect);

                final int screenHeight = rootViewOf(SelnenorActivity.this).getRootView().getHeight();
                // Keyboard height is the root view's height minus the visible frame height; if
                // DisplayUtils.dpToPx(150) gives 450, a 2400 px root with a 1500 px frame yields
                // 900 and counts as open.
                final int keyboardHeight = screenHeight - (rect.bottom - rect.top);
                setKeyboardOpenOf(SelnenorActivity.this, keyboardHeight > DisplayUtils.dpToPx(150.0F));
            }
        });
        // Calls super because the overridden setContentView adds into mRootView, which would try
        // to add the root to itself.
        super.setContentView(mRootView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            // Exceptions during dispatch are swallowed and the event reported as consumed when
            // DeviceCapabilities.isSupported() is true; otherwise they propagate.
            if (DeviceCapabilities.isSupported()) {
                return true;
            } else {
                throw e;
            }
        }
    }

    public final LiveData<Boolean> getKeyboardState() {
        return mKeyboardState;
    }

    public final FitWindowFrameLayout getRootView() {
        return mRootView;
    }

    public final WindowSettings getWindowSettings() {
        return mWindowSettings;
    }

    public final boolean isKeyboardVisible() {
        // Unboxes the LiveData value, which only ever holds booleans set here.
        return mKeyboardState.getValue();
    }

    public boolean isOnForeground() {
        return mIsOnForeground;
    }

    @SuppressWarnings("NonAsciiCharacters")
    public final Logger2 log() {
        // Named after the runtime subclass, so each screen logs under its own name.
        return Logs.getLogger(getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is drawn transparent with the dark style, and the navigation bar is
        // filled with navigation_bar_color.
        EdgeToEdge.enable(
                this,
                SystemBarStyle.dark(Color.TRANSPARENT),
                SystemBarStyle.dark(
                        getColor(ColorRes.navigation_bar_color)
                )
        );
        super.onCreate(savedInstanceState);
        if (getIntent() !=null){
            fromPage = getIntent().getStringExtra(KEY_FROM_PAGE_BASE);
        }

        mContext = this;
        if (DEBUG) {
            log().debug("onCreate");
        }
        // Subclass settings come first, then apply, then the root, which is built with the same
        // settings object; mRootView stays null until setupRootView runs.
        onWindowSettingsCreate(mWindowSettings);
        applyWindowSettings(mWindowSettings);
        setupRootView();

        new FrameTracer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            log().debug("onDestroy");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DEBUG) {
            log().debug("onNewIntent");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (DEBUG) {
            log().debug("onPause");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            Logs.getLogger("SelnenorPermissions").debug("onRequestPermissionsResult, permissions=%s, grantResults=%s",
                    Arrays.toString(permissions), Arrays.toString(grantResults));
            // Cleared before the callback runs, so a callback that starts a new request keeps its
            // new callback. An empty result array counts as a cancellation, not as granted.
            PermissionCallback callback = mOnPermissionCallback;
            mOnPermissionCallback = null;
            // Counts as all granted only when every requested permission is granted, e.g. two
            // requested with one granted goes to onDenied listing the other.
            if (grantResults.length > 0 && PermissionUtils.getGrantedPermissions(permissions, grantResults).size() == permissions.length) {
                // all granted
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(permissions, grantResults);
                // some are denied
                if (callback != null) {
                    // Also reports whether any denied permission is permanently denied.
                    callback.onDenied(deniedPermissions, PermissionUtils.hasPermanentlyDenied(this, deniedPermissions));
                }
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (DEBUG) {
            log().debug("onRestart");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsOnForeground = true;
        if (DEBUG) {
            log().debug("onResume");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (DEBUG) {
            log().debug("onStart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsOnForeground = false;
        if (DEBUG) {
            log().debug("onStop");
        }
    }

    public final void requestPermissions(@NonNull PermissionCallback callback, @NonNull List<String> permissions) {
        // When the flag is off or an argument is null, nothing is requested and no callback ever
        // fires.
        if (DeviceCapabilities.isKitKatOrLater && callback != null && permissions != null) {
            Logs.getLogger("SelnenorPermissions").debug("activity requestPermissions: %s", permissions.toString());
            String[] permissionArray = permissions.toArray(new String[permissions.size()]);
            mOnPermissionCallback = callback;
            // The framework String[] overload, not this List method.
            requestPermissions(permissionArray, REQUEST_PERMISSION_CODE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated against the root for its layout params but not attached, then added through the
        // View overload.
        final View contentView = LayoutInflater.from(this).inflate(layoutResID, mRootView, false);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View contentView) {
        mContentView = contentView;
        // Each call adds another child filling the root; only the latest is tracked for the inset
        // margin.
        mRootView.addView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    /**
     * Setting {@link WindowSettings#navigationColor}.
     * @param color color
     */
    public final void setNavigationColor(@ColorInt int color) {
        // Stores the value, and then apply() forwards the settings to applyWindowSettings.
        mWindowSettings.setNavigationColor2(color).apply();
    }

    public final void setNavigationLight(boolean light) {
        mWindowSettings.setNavigationLight2(light).apply();
    }

    /**
     * Setting {@link WindowSettings#statusBarColor}.
     * @param color color
     */
    public final void setStatusBarColor(@ColorInt int color) {
        mWindowSettings.setStatusBarColor2(color).apply();
    }

    /**
     * Setting {@link WindowSettings#statusBarHidden}.
     * @param hidden hidden
     */
    public final void setStatusBarHide(boolean hidden) {
        mWindowSettings.setStatusBarHide2(hidden).apply();
    }

    public final void setStatusBarLight(boolean light) {
        final Window window = this.getWindow();
        final View decorView = window.getDecorView();

        // Sets or clears only the light status bar bit and keeps the other flags; this bypasses
        // WindowSettings, so statusBarLight there is not updated.
        int visibility = decorView.getSystemUiVisibility();
        if (light) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    public final void setText(int viewId, final int id) {
        // The id must name a TextView in the current layout, or this fails with a null or cast
        // exception; the int overload treats id as a string resource.
        final TextView view = (TextView) findViewById(viewId);
        view.setText(id);
    }

    public final void setText(int viewId, final CharSequence text) {
        final TextView view = (TextView) findViewById(viewId);
        view.setText(text);
    }

    /**
     * The static accessors below give the inner listeners and WindowSettings access to the
     * activity's private state.
     */
    public static FitWindowFrameLayout rootViewOf(SelnenorActivity activity) {
        return activity.mRootView;
    }

    public static View contentViewOf(SelnenorActivity activity) {
        return activity.mContentView;
    }

    @Nullable
    public static View statusInsetViewOf(SelnenorActivity activity) {
        return activity.mStatusInsetView;
    }

    public static void setStatusInsetView(SelnenorActivity activity, View statusInsetView) {
        activity.mStatusInsetView = statusInsetView;
    }

    public static WindowSettings windowSettingsOf(SelnenorActivity activity) {
        return activity.mWindowSettings;
    }

    public static void applyWindowSettingsOf(SelnenorActivity activity, WindowSettings windowSettings) {
        activity.applyWindowSettings(windowSettings);
    }

    public static void setKeyboardOpenOf(SelnenorActivity activity, boolean isOpen) {
        activity.updateKeyboardState(isOpen);
    }

    /**
     * Inner, not static, so apply() reaches the activity that owns it.
     */
    public final class WindowSettings {
        /** {@code false} by default. */
        public boolean transparentStatusBar;
        /** {@code false} by default. */
        public boolean statusBarHidden;
        /**
         * Set by clearStatusBarColor and reset whenever a colour is set.
         */
        public boolean statusBarColorCleared;
        @ColorInt
        public Integer statusBarColor;
        @Nullable
        public Boolean statusBarLight;
        /**
         * Mirrors statusBarColorCleared for the navigation bar.
         */
        public boolean navigationColorCleared;
        @ColorInt
        public Integer navigationColor;
        @Nullable
        public Boolean navigationLight;

        /** {@code false} by default. */
        public boolean fullScreen;
        /** {@code false} by default. */
        public boolean immersive;

        /**
         * Apply this {@link WindowSettings} immediately.
         */
        public void apply() {
            applyWindowSettingsOf(SelnenorActivity.this, this);
        }

        public boolean isTransparentStatusBar() {
            // Immersive implies both a transparent status bar and full-screen, e.g. immersive with
            // fullScreen false still gives content a top margin of 0.
            return transparentStatusBar || immersive;
        }

        public boolean isFullScreen() {
            return fullScreen || immersive;
        }

        /**
         * Enable immersive mode which makes activity full-screen and status bar color transparent.
         *
         * @param immersive {@code true} if immersive window
         */
        public WindowSettings setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        /**
         * Enable full-screen mode.
         */
        public WindowSettings enableFullScreen() {
            this.fullScreen = true;
            return this;
        }

        /**
         * Enable full-screen mode.
         *
         * @param fullScreen {@code true} if full-screen window
         */
        public WindowSettings setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        /**
         * Fluently setting {@link WindowSettings#navigationColor}.
         *
         * @param color color
         *
         * @return this
         */
        public WindowSettings setNavigationColor2(int color) {
            this.navigationColor = color;
            // Setting a colour clears the cleared flag so the two fields agree.
            this.navigationColorCleared = false;
            return this;
        }

        public WindowSettings setNavigationLight2(boolean light) {
            this.navigationLight = light;
            return this;
        }

        /**
         * Fluently setting {@link WindowSettings#statusBarColor}.
         *
         * @param color color
         *
         * @return this
         */
        public WindowSettings setStatusBarColor2(int color) {
            this.statusBarColor = color;
            this.statusBarColorCleared = false;
            return this;
        }

        /**
         * Fluently setting {@link WindowSettings#statusBarHidden}.
         *
         * @param hidden hidden
         *
         * @return this
         */
        public WindowSettings setStatusBarHide2(boolean hidden) {
            this.statusBarHidden = hidden;
            return this;
        }

        public WindowSettings setStatusBarLightFlag(boolean light) {
            // Only stores the flag; unlike setStatusBarLight it changes no window flags itself.
            this.statusBarLight = light;
            return this;
        }

        /**
         * Clear {@link WindowSettings#statusBarColor}.
         */
        public WindowSettings clearStatusBarColor() {
            // A null colour makes the next fit hide the status inset view.
            this.statusBarColorCleared = true;
            this.statusBarColor = null;
            return this;
        }
    }
}
