/*
 * Contract for third-party login: deliver a token through success or failure callbacks, or report
 * cancellation.
 */
package com.selnenor.pulse.third.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 第三方登陆结果的回调接口
 */
public interface AuthCallback {
    void requestToken(Function1<String, Unit> onSuccess, Function0<Unit> onFail);

    void onCancel();
}
