/*
 * Shows the signed-in user's email in masked form and lets the user change it. initView first
 * fills the address from UserManager's cached info, and fetchSelfUser refreshes it on every
 * onResume, so it is updated after returning from BindEmailActivity. Changing the email goes
 * through a confirmation ImageDialog, then an EmailVerificationDialog that uses the screen's
 * RecaptchaManager. That dialog's lambda launches BindEmailActivity with change_email.
 */
package com.selnenor.pulse.ui.social.setting.email

import android.os.Bundle
import android.view.LayoutInflater
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.dialog.ImageDialog
import app.net.callback.SelnenorCallback
import app.user.UserAuthApi
import app.user.UserManager
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityEmailVefificationBinding
import com.selnenor.pulse.third.recaptcha.RecaptchaManager
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.login.ui.BindEmailActivity
import com.calnotro.lib.model.user.UserBean
import io.EmailVerificationDialog

@NBSInstrumented
class EmailVerifyActivity : BaseActivity() {
    companion object {}

    private lateinit var binding: ActivityEmailVefificationBinding
    /**
     * Created with the activity itself and handed to every EmailVerificationDialog this screen
     * opens.
     */
    private val recaptchaHelper = RecaptchaManager(this)

    private fun initView() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.tvEmail.text = maskEmail(UserManager.currentUserInfo.email)
        binding.changeEmailBtn.setOnClickListener {
            ImageDialog.Builder(this@EmailVerifyActivity)
                .setAnimatedIcon(R.drawable.gif_ic_face, true)
                .setTitle(getString(R.string.pulse_change_email_title))
                .setMessage(getString(R.string.pulse_change_email_message))
                .setNegativeText(getString(R.string.btn_confirm))
                .setNegativeListener { _, _ ->
                    showChangeEmailDialog()
                }.build().show()
        }
    }

    private fun maskEmail(email: String): String {
        val atIndex = email.indexOf("@")
        return if (atIndex > 3) {
            val prefix = email.substring(0, 3)
            val suffix = email.substring(atIndex, email.length)
            "$prefix***$suffix"
        } else {
            email
        }
    }

    private fun loadEmail() {
        UserAuthApi.fetchSelfUser(object : SelnenorCallback<UserBean> {
            override fun onSuccess(data: UserBean) {
                binding.tvEmail.text = maskEmail(data.email)
            }

            // Errors are ignored, so the label keeps the address already shown.
            override fun onFailure(e: SelnenorException) {

            }
        })
    }

    private fun showChangeEmailDialog() {
        EmailVerificationDialog(this, recaptchaHelper, {
            BindEmailActivity.launch(this, "change_email")
        }).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before initView reads it.
        binding = ActivityEmailVefificationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        loadEmail()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
            .clearStatusBarColor()
    }
}
