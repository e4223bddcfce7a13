/*
 * Common base for the app's activities. It supplies a main-thread handler, a loading dialog that
 * can be shown or hidden from any thread, a locale-adjusted base context and default window
 * settings. An EventBus subscriber object is registered in onCreate and unregistered in onDestroy.
 * onDestroy also clears pending handler work and any dialog still showing.
 */
package com.selnenor.pulse.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.ui.LoadingDialog;
import app.ui.handler.MainThreadHandler;
import app.util4.LocaleUtil;
import app.util2.TaskExecutors;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import state.SocketQualityEvent;

public abstract class BaseActivity extends SelnenorActivity {

    /**
     * The handler is named after the concrete subclass, not BaseActivity.
     */
    public final Handler handler = new MainThreadHandler(this.getClass().getSimpleName());
    public EventSubscriber eventSubscriber;
    public LoadingDialog loadingDialog;

    public Handler getHandler() {
        return handler;
    }

    /**
     * Must run on the main thread; showLoading and dismissLoading route calls here.
     */
    public final void setLoadingVisible(boolean visible) {
        if (visible) {
            // A new dialog is made only if none is showing and the activity is alive, so repeated
            // show calls never stack dialogs.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                if (!isFinishing() && !isDestroyed()) {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.show();
                }
            }
        } else {
            if (loadingDialog != null) {
                // While the activity is finishing, the dismiss is skipped and the reference kept,
                // leaving onDestroy to close it.
                if (!isFinishing() && !isDestroyed()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }
    }

    public void showLoading() {
        // On the main thread the change applies at once; from other threads it is posted and
        // applies later.
        if (TaskExecutors.INSTANCE.isMainThread()) {
            setLoadingVisible(true);
        } else {
            TaskExecutors.INSTANCE.runOnMainThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    setLoadingVisible(true);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    /**
     * 子线程调用安全
     */
    public void dismissLoading() {
        if (TaskExecutors.INSTANCE.isMainThread()) {
            setLoadingVisible(false);
        } else {
            TaskExecutors.INSTANCE.runOnMainThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    setLoadingVisible(false);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context makes resources resolve in the app's chosen language.
        super.attachBaseContext(LocaleUtil.applyLocale(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner subscriber, not the activity itself, is what gets registered.
        eventSubscriber = new EventSubscriber();
        EventBus.getDefault().register(eventSubscriber);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(eventSubscriber);
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .clearStatusBarColor()
                .enableFullScreen()
                .setStatusBarLightFlag(false)
        ;
    }

    public class EventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void OnSocketQualityChangeEvent(SocketQualityEvent event) {
        }
    }
}
