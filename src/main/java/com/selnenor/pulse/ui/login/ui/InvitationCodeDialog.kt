/*
 * Shows a bottom sheet where the user types an invitation code, pre-filled with the code passed
 * in, and checks it with the server before handing it back. The confirm button tracks whether the
 * field is empty. Submitting clears focus, hides the keyboard and shows a loading dialog, then
 * calls UserAuthApi.checkInvitationCode. Its callback hides the loading dialog and then does one
 * of three things: it dismisses the sheet and passes the code to mInputCallback, shows an inline
 * warning, or shows a snackbar.
 */
package com.selnenor.pulse.ui.login.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.LoadingDialog
import com.selnenor.pulse.databinding.DialogPulseInvitationCodeBinding
import com.selnenor.pulse.manager.pulse.item.InvitationCodeStatus
import com.selnenor.pulse.manager.pulse.item.InvitationConfig
import com.selnenor.pulse.ui.widget.input.InputCallback
import com.sendbird.uikit.utils.SoftInputUtils
import app.ui.SnackbarHelper
import app.dialog.BaseBottomSheet
import app.net.callback.SelnenorCallback
import app.user.UserAuthApi

/**
 * 邀请码输入弹窗
 * 输入 → 提交校验，邀请码可用（UN_USED）时关闭弹窗并把邀请码回调给调用方
 */
class InvitationCodeDialog(
    context: Context,
    private val mConfig: InvitationConfig,
    private val invitationCode: String,
    private val mInputCallback: (String) -> Unit,
) : BaseBottomSheet(context) {

    private lateinit var mBinding: DialogPulseInvitationCodeBinding

    /**
     * Returns -1 because no layout resource is used; the content view is inflated through view
     * binding in createContentView.
     */
    override fun getLayoutId(): Int = -1

    override fun createContentView(): View {
        // mBinding is lateinit and is read by bindViews and submitCode, so this must run before
        // either of them.
        mBinding = DialogPulseInvitationCodeBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun bindViews(root: View) {
        mBinding.apply {
            tvRewardTip.text = context.getString(R.string.pulse_invitation_code_hint)
            inputCode.editText.hint = context.getString(R.string.pulse_login_enter_invitation_code)
            inputCode.setOnInputCallback(object : InputCallback {
                override fun onValidated(input: String, isInValidated: Boolean) {
                    // Enables confirm whenever the text is non-empty, whatever isInValidated
                    // reports.
                    btnConfirm.isEnabled = input.isNotEmpty()
                }
            })
            // Pre-fills the field with the code supplied by the caller.
            inputCode.setText(invitationCode)
            btnConfirm.setOnClickListener { view ->
                NBSActionInstrumentation.onClickEventEnter(view)
                submitCode()
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    private fun showLoading() = LoadingDialog.show(context)
    private fun hideLoading() = LoadingDialog.dismiss(context)

    private fun submitCode() {
        // The code is captured once here, so onStatus reports exactly the text that was sent for
        // checking, even if the field changes meanwhile.
        val code = mBinding.inputCode.text
        mBinding.inputCode.clearInputFocus()
        SoftInputUtils.hideSoftKeyboard(mBinding.inputCode)
        // Every path through onFailure and onStatus calls hideLoading, so the loading dialog is
        // closed on both success and failure.
        showLoading()
        UserAuthApi.checkInvitationCode(
            code!!,
            object : SelnenorCallback<InvitationCodeStatus> {
                override fun onFailure(e: SelnenorException) {
                    hideLoading()
                    // A positive errorCode shows the server message inline under the field; zero
                    // or negative hides the inline warning and shows the message in a snackbar
                    // over the dialog.
                    if (e.errorCode > 0) {
                        mBinding.tvWarn.text = e.errorMsg
                        mBinding.tvWarn.visibility = View.VISIBLE
                    } else {
                        mBinding.tvWarn.visibility = View.GONE
                        SnackbarHelper.builderForDialog(this@InvitationCodeDialog)
                            .showWarning(e.errorMsg)
                    }
                }

                override fun onSuccess(data: InvitationCodeStatus) {
                    onStatus(data)
                }

                private fun onStatus(status: InvitationCodeStatus) {
                    hideLoading()
                    // Only "UN_USED" accepts the code. "USED" shows the used-code warning, and any
                    // other status shows the invalid-code warning.
                    if (status.invitationStatus.equals("UN_USED")) {
                        mBinding.tvWarn.visibility = View.GONE
                        // The sheet is dismissed before the callback runs, so the caller receives
                        // the code after the dialog is gone.
                        dismiss()
                        invokeInputCallback(code!!)
                    } else if (status.invitationStatus.equals("USED")) {
                        mBinding.tvWarn.text = context.getString(R.string.pulse_invitation_code_used)
                        mBinding.tvWarn.visibility = View.VISIBLE
                    } else {
                        mBinding.tvWarn.text = context.getString(R.string.pulse_invitation_code_invalid)
                        mBinding.tvWarn.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun invokeInputCallback(result: String) = mInputCallback.invoke(result)
}
