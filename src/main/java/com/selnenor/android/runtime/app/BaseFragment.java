/*
 * Fragment base class that inflates its root view once, keeps it across view recreation, and
 * tracks whether the fragment is actually visible to the user. onStart and onStop set the
 * foreground flag. Those callbacks, plus onResume, onPause and onHiddenChanged, call
 * updateUserVisible, which combines isAdded, isHidden and foreground and calls
 * onUserVisibleChanged only when the result differs from the cached state. Subclasses supply
 * getLayoutId or override inflateRootView, and can do one-time view setup in onRootViewCreated.
 * Lifecycle callbacks log when debug logging is on and report to instrumentation helpers.
 */
package com.selnenor.android.runtime.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

@NBSInstrumented
public abstract class BaseFragment extends Fragment {

    /**
     * Read once when the fragment is constructed, so a debug setting changed later does not affect
     * fragments that already exist.
     */
    public boolean debugLogging = Logs.isDebugEnabled();

    public boolean foreground;

    public View rootView;

    /**
     * Null until the first updateUserVisible call, which makes that first call always notify
     * onUserVisibleChanged.
     */
    public Boolean userVisibleState;

    @Nullable
    public View inflateRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // With the default NO_ID layout this returns null, so a subclass must override getLayoutId
        // or this method to get a view. attachToRoot is false because the fragment manager adds
        // the returned view to the container itself.
        if (getLayoutId() != View.NO_ID) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return null;
    }

    @Nullable
    public View findView(int id) {
        // Only valid after onCreateView has set rootView; an earlier call throws
        // NullPointerException.
        return rootView.findViewById(id);
    }

    public int getLayoutId() {
        return View.NO_ID;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (debugLogging) {
            getLogger().debug("onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container);

        if (debugLogging) {
            getLogger().debug("onCreateView, mRootView=%s", rootView);
        }

        // the root view is kept across view recreation; detach it from its old parent before reuse
        if (rootView != null) {
            // A kept view still attached to the previous container would make the framework throw
            // IllegalStateException when it is added again, so it is removed first.
            ViewParent parent = rootView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rootView);
            }
        } else {
            // The view is inflated only on the first onCreateView, so onRootViewCreated runs once
            // per fragment instance, not once per view recreation, and may receive null.
            rootView = inflateRootView(inflater, container);
            onRootViewCreated(rootView);
        }


        View temp = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this);

        return temp;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (debugLogging) {
            getLogger().debug("onDestroy");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (debugLogging) {
            getLogger().debug("onDestroyView");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (debugLogging) {
            getLogger().debug("onHiddenChanged: %s", hidden);
        }
        updateUserVisible();
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (debugLogging) {
            getLogger().debug("onPause");
        }
        updateUserVisible();
        FragmentTrackHelper.trackFragmentPause(this);


    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        if (debugLogging) {
            getLogger().debug("onResume");
        }
        updateUserVisible();
        NBSFragmentSession.fragmentResumeEnd(this);

    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        if (debugLogging) {
            getLogger().debug("onStart");
        }
        // Set before updateUserVisible so the visibility check already sees the started state.
        foreground = true;
        updateUserVisible();
        NBSFragmentSession.fragmentStartEnd(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (debugLogging) {
            getLogger().debug("onStop");
        }
        // Cleared before updateUserVisible so stopping reports invisible.
        foreground = false;
        updateUserVisible();

    }

    public boolean isVisibleToUser() {
        if (debugLogging) {
            getLogger().debug("isAdd=%s, isHidden=%s, mIsForeground=%s", isAdded(), isHidden(), foreground);
        }
        // All three must hold, so a hidden or stopped fragment is invisible even while it is
        // added.
        return isAdded() && !isHidden() && foreground;
    }

    public final Logger2 getLogger() {
        // The tag is stored thread-locally and consumed by the next log call, so each returned
        // logger is meant for one immediate call.
        return Logs.getLogger(getClass().getSimpleName());
    }

    public void onRootViewCreated(View rootView) {
    }

    public void onUserVisibleChanged(boolean visible) {
        if (debugLogging) {
            getLogger().debug("onUserVisibleChanged: %s", visible);
        }
    }

    public final void updateUserVisible() {
        boolean visible = isVisibleToUser();
        if (debugLogging) {
            getLogger().debug("updateUserVisible: %s", visible);
        }

        // Repeated states are skipped: onStart reports true, and the following onResume computes
        // true again and returns here without a second notification.
        if (userVisibleState != null && userVisibleState == visible) {
            return;
        }
        userVisibleState = visible;
        onUserVisibleChanged(visible);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
