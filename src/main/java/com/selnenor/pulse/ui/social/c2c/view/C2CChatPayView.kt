/*
 * Shows a pay prompt inside a chat: the user's pulse balance, the required amount, and pay, cancel
 * and earn-more buttons. init inflates the layout, attaches click listeners, draws the cached
 * balance from SocialManager's panel, and then requests a fresh panel load that redraws the
 * balance on success. Each button forwards to chatPayListener, so clicks have no effect until a
 * host sets it. All three listener classes throttle clicks in the same way, using a timestamp kept
 * in the view's long tag.
 */
package com.selnenor.pulse.ui.social.c2c.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.RelativeLayout
import android.widget.TextView
import app.net.callback.SelnenorCallback
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutC2cChatPayBinding
import com.selnenor.pulse.ui.social.bean.PanelInfoBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import listener.ChatPayListener
import helper.getViewLongTag
import helper.setViewLongTag

class C2CChatPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable, but it is set in init before any other member uses it.
     */
    private var binding: LayoutC2cChatPayBinding? = null
    // 聊天支付监听
    var chatPayListener: ChatPayListener? = null
        get() {
            return field
        }
        set(payListener) {
            field = payListener
        }


    init {
        binding = LayoutC2cChatPayBinding.inflate(LayoutInflater.from(context), this, true)
        // Each button gets a 500 ms click interval and a reference to this view, which it uses to
        // reach chatPayListener.
        binding!!.pay.setOnClickListener(PayClickListener(binding!!.pay, 500, this))
        binding!!.cancle.setOnClickListener(CancelClickListener(binding!!.cancle, 500, this))
        binding!!.dialogPulseEarnMore.setOnClickListener(EarnMoreClickListener(binding!!.dialogPulseEarnMore, 500, this))
        // The cached panel is shown at once, and fetchBalance then replaces the value if the
        // network load succeeds.
        updateBalanceDisplay()
        fetchBalance()
    }

    private fun updateBalanceDisplay() {
        // Reads the panel already held by SocialManager, without loading it, and writes
        // totalPoints straight into the count text.
        val balanceBean: PanelInfoBean = SocialManager.getInstance().getPanel()
        if (binding != null) {
            binding!!.dialogPulseBalance.text =
                StringUtil.getFormattedString(R.string.pulseBalance)
        }
        if (binding != null) {
            binding!!.dialogPulseBalanceCount.text = balanceBean.totalPoints
        }
    }

    /**
     * 刷新用户的 pulse 余额，刷新成功后再更新 UI。
     */
    private fun fetchBalance() {
        SocialManager.getInstance().loadPanelInfo(object : SelnenorCallback<PanelInfoBean> {
            override fun onSuccess(bean: PanelInfoBean) {
                updateBalanceDisplay()
            }

            // On failure the balance shown from the cache stays as it is.
            override fun onFailure(e: SelnenorException) {
                // 静默忽略
            }
        })
    }

    fun setRequiredPulseAmount(amount: Int) {
        if (binding != null) {
            // Inserts the amount as a string into the pulseValue resource; for example, 30 becomes
            // the formatted text with "30".
            binding!!.dialogPrice.text = StringUtil.getFormattedString(R.string.pulseValue, amount.toString())
        }
    }


    private class PayClickListener internal constructor(
        private val TARGET: View,
        private val INTERVAL: Long,
        private val outer: C2CChatPayView
    ) : OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val time: Long = System.currentTimeMillis()
            var tag: Long = getViewLongTag(TARGET)
            // A click counts only if more than INTERVAL ms have passed since the stored time. For
            // example, with a stored tag of 1000, a click at 1400 (a gap of 400) is dropped, while
            // a click at 1600 (a gap of 600) is accepted. A Checkable view skips this check.
            if (time - tag > INTERVAL || TARGET is Checkable) {
                // The tag is updated only on accepted clicks, so the interval is measured from the
                // last accepted click, not from the last tap.
                setViewLongTag(TARGET, time)
                // Throws ClassCastException if TARGET is not a TextView.
                val target = TARGET as TextView
                if (outer.chatPayListener != null) {
                    outer.chatPayListener!!.onPay()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }


    private class CancelClickListener internal constructor(
        private val TARGET: View,
        private val INTERVAL: Long,
        private val outer: C2CChatPayView
    ) : OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val time: Long = System.currentTimeMillis()
            var tag: Long = getViewLongTag(TARGET)
            // Uses the same throttling as the pay button, but forwards to onCancel.
            if (time - tag > INTERVAL || TARGET is Checkable) {
                setViewLongTag(TARGET, time)
                val target = TARGET as TextView
                if (outer.chatPayListener != null) {
                    outer.chatPayListener!!.onCancel()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }


    private class EarnMoreClickListener internal constructor(
        private val TARGET: View,
        private val INTERVAL: Long,
        private val outer: C2CChatPayView
    ) : OnClickListener {
        override fun onClick(v: View) {
            NBSActionInstrumentation.onClickEventEnter(v)
            val time: Long = System.currentTimeMillis()
            var tag: Long = getViewLongTag(TARGET)
            // Uses the same throttling again, but forwards to onRewardsClick.
            if (time - tag > INTERVAL || TARGET is Checkable) {
                setViewLongTag(TARGET, time)
                val target = TARGET as TextView
                if (outer.chatPayListener != null) {
                    outer.chatPayListener!!.onRewardsClick()
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
