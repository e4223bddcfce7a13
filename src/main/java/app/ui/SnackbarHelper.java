/*
 * Shows one snackbar-style ToastManager message at a time inside a FrameLayout of the current
 * screen. A SnackbarBuilder takes its context and container from a SelnenorActivity root view, a
 * dialog's decor view, a given layout, or the resumed activity. Its show methods set a type code
 * and text and call scheduleShow, which runs displayBuilder on the main thread, posting through
 * mainHandler when called from another thread. displayBuilder calls setShown(false) on the
 * previous message before attaching the new one. Nothing is shown when the builder has no context
 * or container.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.toast.ToastManager;

import com.selnenor.android.runtime.app.SelnenorActivity;

import java.lang.ref.WeakReference;

public abstract class SnackbarHelper {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weakly holds the last attached ToastManager so a detached message can be garbage collected.
     * dismissCurrent clears it, and displayBuilder sets it.
     */
    public static WeakReference currentSnackbar = null;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isMainThread() {
        return isCurrentThreadMain();
    }

    public static void showBuilder(SnackbarBuilder builder) {
        displayBuilder(builder);
    }

    public static boolean isCurrentThreadMain() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void dismissCurrent() {
        if (currentSnackbar != null && currentSnackbar.get() != null) {
            ToastManager currentToast = (ToastManager) currentSnackbar.get();
            if (currentToast != null) {
                currentToast.setShown(false);
            }

            // 让 JVM 能回收 currentSnackbar 的内存空间
            currentSnackbar = null;
        }

    }

    public static void displayBuilder(SnackbarBuilder builder) {
        Context context = builder.context;
        FrameLayout container = builder.container;
        // A missing context or container returns silently, for example when the resumed activity
        // is not a usable SelnenorActivity.
        if (context != null && container != null) {
            String text = builder.text;
            int type = builder.type;
            View customView = builder.customView;
            // The old message is dismissed before the new one is built, so it is gone even if the
            // construction below throws.
            dismissCurrent();
            try {
                ToastManager theme = new ToastManager(context, container);
                theme.setType(type);
                theme.setMessage(text);
                if (customView != null) {
                    theme.setCustomView(customView);
                }

                theme.setDisplayLength(builder.displayLength);
                theme.attachToContainer();
                currentSnackbar = new WeakReference(theme);
            } catch (Exception e) {
                com.selnenor.android.runtime.log.Logs.getLogger("AppSnackbar").logThrowable(e);
            }
        }
    }

    public static SnackbarHelper.SnackbarBuilder builderForLayout(FrameLayout layout) {
        return new SnackbarHelper.SnackbarBuilder(layout);
    }

    public static SnackbarHelper.SnackbarBuilder builderForActivity(Activity activity) {
        return new SnackbarHelper.SnackbarBuilder(activity);
    }

    public static SnackbarHelper.SnackbarBuilder builderForDialog(Dialog dialog) {
        return new SnackbarHelper.SnackbarBuilder(dialog);
    }

    public static SnackbarHelper.SnackbarBuilder builderForContext(Context context) {
        // A non-activity context, such as an application context, is ignored, and the builder
        // falls back to the resumed activity.
        return context instanceof Activity ? builderForActivity((Activity) context) : new SnackbarHelper.SnackbarBuilder();
    }

    /**
     * Each static shortcut builds from the resumed activity, so it shows nothing when there is no
     * qualifying activity.
     */
    public static void showInfoRes(int resId) {
        new SnackbarHelper.SnackbarBuilder().showInfoRes(resId);
    }

    public static void showInfo(String text) {
        new SnackbarHelper.SnackbarBuilder().showInfo(text);
    }

    public static void showErrorRes(int resId) {
        new SnackbarHelper.SnackbarBuilder().showErrorRes(resId);
    }

    public static void showWarningRes(int resId) {
        new SnackbarHelper.SnackbarBuilder().showWarningRes(resId);
    }

    public static void showWarning(String text) {
        new SnackbarHelper.SnackbarBuilder().showWarning(text);
    }

    public static void showSuccess(String text) {
        new SnackbarHelper.SnackbarBuilder().showSuccess(text);
    }

    public static class SnackbarBuilder {

        public Context context;
        public int displayLength;
        public String text;
        public int type;
        public View customView;
        public FrameLayout container;

        /**
         * The tracker may report no resumed activity, which leaves both context and container
         * null.
         */
        public SnackbarBuilder() {
            this(com.selnenor.android.runtime.app.ActivityTracker.instance().getResumedActivity());
        }

        public SnackbarBuilder(Activity activity) {
            this.displayLength = 0;
            // Only a SelnenorActivity that is neither finishing nor destroyed is accepted.
            // Otherwise context also stays null, so the resource-id show methods skip, and the
            // text methods reach displayBuilder with nothing to show.
            if (activity != null && activity instanceof SelnenorActivity && !activity.isFinishing() && !activity.isDestroyed()) {
                this.context = activity;
                this.container = ((SelnenorActivity) activity).getRootView();
            } else {
                this.container = null;
            }

        }

        public SnackbarBuilder(Dialog dialog) {
            this.displayLength = 0;
            this.context = dialog.getContext();
            // findContainer only walks upward, so starting at the decor view it examines that view
            // and its ancestors, not the content child below it.
            View contentView = dialog.getWindow().getDecorView();
            this.container = this.findContainer(contentView);
        }

        public SnackbarBuilder(FrameLayout container) {
            this.displayLength = 0;
            // A null layout gives a null context and container, which displayBuilder ignores.
            this.context = container == null ? null : container.getContext();
            this.container = container;
        }

        public SnackbarHelper.SnackbarBuilder setDisplayLength(int length) {
            this.displayLength = length;
            return this;
        }

        public final void dispatch() {
            SnackbarHelper.showBuilder(this);
        }

        /**
         * On the main thread the message is shown at once. Otherwise the posted task reads this
         * builder's fields when it runs, so any later change to the builder before then is what
         * gets shown.
         */
        public final void scheduleShow() {
            if (SnackbarHelper.isMainThread()) {
                SnackbarHelper.showBuilder(this);
            } else {
                SnackbarHelper.getMainHandler().post(() -> {
                    SnackbarHelper.SnackbarBuilder.this.dispatch();
                });
            }
        }

        // Prefers the content frame; otherwise the outermost FrameLayout above the view.
        public final FrameLayout findContainer(View view) {
            FrameLayout container = null;
            View viewToCheck = view;
            // The starting view itself is checked first, and a null view returns null after one
            // pass. Example: for a view inside FrameLayout A inside B inside C, with none having
            // the content id, C is returned.
            do {
                if (viewToCheck instanceof FrameLayout) {
                    if (viewToCheck.getId() == android.R.id.content) {
                        return (FrameLayout) viewToCheck;
                    }
                    container = (FrameLayout) viewToCheck;
                }
                ViewParent parent = viewToCheck == null ? null : viewToCheck.getParent();
                viewToCheck = parent instanceof View ? (View) parent : null;
            } while (viewToCheck != null);
            return container;
        }

        public void showInfoRes(int resId) {
            // Without a context the resource cannot be resolved, so nothing is shown.
            if (this.context != null) {
                this.showInfo(this.context.getString(resId));
            }
        }

        public void showInfo(String text) {
            // Type codes are 1 for info, 2 for warning, 3 for success, 4 for error and 5 for a
            // custom view. displayBuilder passes the code to ToastManager.setType.
            this.type = 1;
            this.text = text;
            this.scheduleShow();
        }

        public void showErrorRes(int resId) {
            if (this.context != null) {
                this.showError(this.context.getResources().getString(resId));
            }
        }

        public void showError(String text) {
            this.type = 4;
            this.text = text;
            this.scheduleShow();
        }

        public void showWarningRes(int resId) {
            if (this.context != null) {
                this.showWarning(this.context.getResources().getString(resId));
            }
        }

        public void showWarning(String text) {
            this.type = 2;
            this.text = text;
            this.scheduleShow();
        }

        public void showSuccess(String text) {
            this.type = 3;
            this.text = text;
            this.scheduleShow();
        }

        /**
         * The text is left as it was, null unless set earlier, and displayBuilder still passes it
         * to setMessage alongside the custom view.
         */
        public void showCustomView(View customView) {
            this.type = 5;
            this.customView = customView;
            this.scheduleShow();
        }
    }
}
