package com.selnenor.pulse.third.auth;

import thirdparty.ActionCallback;
import thirdparty.ResultCallback;

/**
 * 第三方登陆结果的回调接口
 */
public interface AuthCallback {
    /**
     * This is called with both callbacks when third-party login completes.
     */
    void onComplete(ResultCallback resultCallback, ActionCallback actionCallback);

    void onCancel();
}
