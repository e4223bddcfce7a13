/*
 * Turns push notifications on or off for the logged-in IM user and remembers the choice in
 * preferences. initPush applies the stored choice by registering or unregistering with the push
 * manager. updatePushEnable changes the choice, but saves the new flag only inside the manager's
 * success callback, so a failed call leaves the stored choice as it was. The preference key is
 * rebuilt from the current login user on each use, so each account keeps its own flag.
 */
package com.tencent.im.handler

import app.core.AppContext
import app.util2.PrefsUtils
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushManager

class PushHandler {

    companion object {
        private const val PUSH_GLOBAL_KEY = "key_push_global"
    }

    /**
     * Recomputed on every access, so user 42 reads and writes key_push_global_42, and switching
     * accounts switches which flag is used.
     */
    private val pushKey: String
        get() = "${PUSH_GLOBAL_KEY}_${V2TIMManager.getInstance().loginUser}"

    fun initPush(appId: Int) {
        if (isPushEnable()) {
            registerPush(appId = appId)
        } else {
            // Both results are ignored here, and the stored flag is not written.
            unregisterPush(onSuccess = {}, onError = { _, _ -> })
        }
    }

    /**
     * Defaults to true when nothing has been saved, so push stays on until the user turns it off.
     */
    fun isPushEnable(): Boolean {
        return PrefsUtils.getBoolean2(pushKey, true)
    }

    fun registerPush(
        appId: Int,
        onSuccess: () -> Unit = {},
        onFail: (Int, String) -> Unit = { _, _ -> }
    ) {
        TIMPushManager.getInstance()
            .registerPush(
                AppContext.getAppContext(),
                appId,
                null,
                object : TIMPushCallback<Any?>() {
                    override fun onSuccess(data: Any?) {
                        onSuccess()
                    }

                    // A null error message reaches the caller as an empty string; unregisterPush
                    // does the same.
                    override fun onError(errCode: Int, errMsg: String?, data: Any?) {
                        onFail(errCode, errMsg ?: "")
                    }
                })
    }

    fun unregisterPush(onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        TIMPushManager.getInstance().unRegisterPush(object : TIMPushCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                onSuccess()
            }

            override fun onError(errCode: Int, errMsg: String?, data: Any?) {
                onError(errCode, errMsg ?: "")
            }
        })
    }

    fun updatePushEnable(enable: Boolean, onSuccess: () -> Unit, onFail: (Int, String) -> Unit) {
        if (enable) {
            registerPush(
                appId = TencentImChat.sdkAppId,
                onSuccess = {
                    PrefsUtils.putBoolean2(pushKey, true)
                    onSuccess()
                },
                onFail = onFail
            )
        } else {
            unregisterPush(
                onSuccess = {
                    PrefsUtils.putBoolean2(pushKey, false)
                    onSuccess()
                },
                onError = onFail
            )
        }
    }
}
