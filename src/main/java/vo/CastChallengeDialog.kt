/*
 * Shows a dialog where the user picks one or more reasons to challenge the cast identified by
 * castId, can add free text, and submits the challenge through SocialRepository. bindViews first
 * fills reasonPairs, then attaches listeners that iterate that list, then sets the confirm
 * button's starting state. Every checkbox toggle and every text edit reruns updateSubmitState,
 * which gates the confirm button on the user's point balance and on the current selection. On
 * success the dialog dismisses and passes the result to onChallenge; on failure it stays open and
 * shows the error message in a snackbar.
 */
package vo

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import analytics.Tracker
import app.ext.ActivityUtils
import app.ext.ViewUtils2
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.android.runtime.widget.SelnenorCheckBox
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogCastChallengeBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.manager.SocialRepository
import com.selnenor.pulse.ui.social.square.vote.bean.ChallengeResultBean
import com.sendbird.uikit.utils.SoftInputUtils
import com.selnenor.pulse.ui.social.bean.PanelInfoBean
import numeric.NumberUtils
import numeric.ViewClickBinder

class CastChallengeDialog(
    context: Context,
    private val castId: Long,
    private val onChallenge: (ChallengeResultBean) -> Unit,
) : BaseViewBindingDialog<DialogCastChallengeBinding>(context) {

     /**
      * Pairs each reason checkbox with the code sent to the server, and its order fixes the order
      * of codes in joinSelectedReasons; addReasonPairs appends without clearing, so calling it
      * again would duplicate every entry.
      */
     val reasonPairs = mutableListOf<Pair<SelnenorCheckBox, String>>()

    override fun createBinding(): DialogCastChallengeBinding {
        return DialogCastChallengeBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View?) {
        setupViews()
        bindListeners()
        updateSubmitState()
    }

    private fun setupViews() {
        addReasonPairs()

        // The 500 cap here matches the 1..500 range checked in updateSubmitState and the countdown
        // shown in tvTips.
        binding.etOthers.filters = arrayOf(InputFilter.LengthFilter(500))
        val challengeDeduction = SocialCastManager.getInstance().castLimit.challengeDeduction
        // With a deduction of 10 this reads "-10 PULSE"; a null deduction shows "--" here and in
        // the description.
        binding.tvPoint.text = challengeDeduction?.let { "-$it PULSE" } ?: "--"
        binding.challengeReasonDesc.text =  StringUtil.getFormattedString(R.string.pulse_challenge_reason_desc, challengeDeduction?.toString() ?:"--")
    }

    fun addReasonPairs() {
        reasonPairs.add(binding.pcbMutual to "MUTUAL_PROMOTION")
        reasonPairs.add(binding.pcbPlagiarism to "PLAGIARISM")
        reasonPairs.add(binding.pcbLowQuality to "LOW_QUALITY_CONTENT")
        reasonPairs.add(binding.pcbHateSpeech to "HATE_SPEECH")
        reasonPairs.add(binding.pcbDiscriminatory to "DISCRIMINATORY_MATERIALS")
        reasonPairs.add(binding.pcbOthers to "OTHER")
    }

    private fun bindListeners() {
        ViewClickBinder.setClickListener(binding.layoutConfirm) {
            Tracker.trackElementClick(
                "app_click","challenge_reasons_popup","challenge_confirm",null
            )
            submitCast()
        }

        binding.etOthers.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val len: Int = binding.etOthers.text?.length ?: 0
                ViewUtils2.setVisibleIf(binding.tvTips) { len > 0 }
                // Shows the remaining characters, so 120 typed gives "380"; the length filter
                // keeps this from going negative.
                binding.tvTips.text = String.format("%s", (500 - len))
                updateSubmitState()
            }
        })
        ViewClickBinder.setClickListener(binding.layoutMutual) {
            binding.pcbMutual.toggle()
        }
        ViewClickBinder.setClickListener(binding.layoutPlagiarism) {
            binding.pcbPlagiarism.toggle()
        }
        ViewClickBinder.setClickListener(binding.layoutDiscriminatory) {
            binding.pcbDiscriminatory.toggle()
        }
        ViewClickBinder.setClickListener(binding.layoutHateSpeech) {
            binding.pcbHateSpeech.toggle()
        }
        ViewClickBinder.setClickListener(binding.layoutLowQuality) {
            binding.pcbLowQuality.toggle()
        }
        ViewClickBinder.setClickListener(binding.layoutOthers) {
            binding.pcbOthers.toggle()
        }

        // Only boxes already in reasonPairs get this listener, which is why setupViews must run
        // before bindListeners.
        for ((checkbox, _) in reasonPairs) {
            checkbox.setOnCheckedChangeListener { isChecked ->
                onReasonToggled(checkbox, isChecked)
            }
        }
    }

    fun onReasonToggled(checkBox: SelnenorCheckBox, checked: Boolean) {
        // Only the Others box drives the text field: checking it reveals the field and scrolls
        // down to it, while unchecking hides the field and the keyboard.
        if (checkBox == binding.pcbOthers) {
            ViewUtils2.setVisibleIf(binding.layoutEtOthers) {checked }
            if (!checked) {
                SoftInputUtils.hideSoftKeyboard(binding.etOthers)
            }else {
                // Posted so the scroll runs after the newly visible field has been laid out.
                binding.layoutScroll.post {
                    binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        updateSubmitState()
    }

    fun updateSubmitState() {
        // 根据当前Points 是否足够提交，显示禁用状态
        val totalPoints= NumberUtils.toIntOrZero((SocialManager.getInstance().panelLiveData.value as? PanelInfoBean)?.totalPoints)
        val needPoints = SocialCastManager.getInstance().castLimit?.challengeDeduction ?: 0
        // With 20 points and a deduction of 30 the button stays disabled whatever is selected; a
        // null deduction counts as 0, so any balance passes.
        var enable =  totalPoints>=needPoints
        if (enable){
            // When Others is checked the text alone decides: the button stays disabled while the
            // field is empty, even if other boxes are checked.
            if (binding.pcbOthers.isChecked) {
                val len: Int =  binding.etOthers.text?.length ?: 0
                enable = (len in 1..500)
            }else{
                enable = reasonPairs.any { it.first.isChecked }
            }
        }
        ViewUtils2.setEnabledWithAlpha(binding.layoutConfirm, enable, 0.3f)
    }

    fun submitCast() {
        ActivityUtils.closeActivity(context)
        SocialRepository
            .submitChallengeVote(
                castId,
                joinSelectedReasons(),
                binding.etOthers.text?.toString(),
                {
                    onChallengeSuccess(it!!)
                },
                { exception: SelnenorException? ->
                    onChallengeError(
                        exception!!
                    )
                })
    }

     fun joinSelectedReasons(): String {
        // Codes follow list order, not click order: checking Others and then Mutual gives
        // "MUTUAL_PROMOTION,OTHER", and nothing checked gives an empty string.
        return reasonPairs
            .mapNotNull { (checkBox, code) -> code.takeIf { checkBox.isChecked } }
            .joinToString(separator = ",")
    }

    private fun onChallengeSuccess(it: ChallengeResultBean) {
        ActivityUtils.hideKeyboard(context)
        dismiss()
        onChallenge.invoke(it)
    }

    private fun onChallengeError(it: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        SnackbarHelper.builderForDialog(this).showError(it.errorMsg)
    }

    companion object
}
