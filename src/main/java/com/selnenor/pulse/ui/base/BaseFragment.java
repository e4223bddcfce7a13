/*
 * Fragment base that forwards loading-dialog requests to its host activity. Both calls do nothing
 * unless the host is a BaseActivity that ActivityUtil.isValid accepts.
 */
package com.selnenor.pulse.ui.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;


import com.selnenor.pulse.common.util.ActivityUtil;

public abstract class BaseFragment extends com.selnenor.android.runtime.app.BaseFragment {

    public void showLoading3() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    public void hideLoading() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    /**
     * Returns null when detached, when hosted by another activity type, or when the host fails
     * ActivityUtil.isValid.
     */
    @Nullable
    public final BaseActivity getBaseActivity() {
        FragmentActivity fm = getActivity();
        if (fm != null && fm instanceof BaseActivity && ActivityUtil.isValid(fm)) {
            return (BaseActivity) fm;
        }
        return null;
    }
}
