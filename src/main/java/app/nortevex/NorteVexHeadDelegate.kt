/*
 * Renders the head row of the swap detail list as view type 1: the source and destination chain
 * and token icons, a status title and a subtitle. convert casts the item and calls bindHolder,
 * which loads the four images and then calls bindSwapStatus to pick one of three states: success,
 * failure or in progress. In progress, animateTitle appends dots to the title once per second
 * through one main-thread handler shared by every row this delegate binds. An attach listener
 * restarts the loop when the title view returns to the window and stops it on detach, and the map
 * keeps one listener per view so each rebind replaces the old one.
 */
package app.nortevex

import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.DateUtil
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterNorteVexDetailHeadBinding
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.config.ApiConfig
import app.ext.capitalizeFirst
import app.ext.orDefault
import app.wallet.model.SwapWrapUIData

class NorteVexHeadDelegate : ItemDelegate<Any>() {

    /**
     * Clearing this handler with a null token cancels the pending animation steps of every row,
     * not just the one being bound.
     */
    private val handler = Handler(Looper.getMainLooper())

    // The attach listener currently registered on each title view, so a rebind can replace it.
    private val titleAttachListeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

    override fun createViewBinding(parent: ViewGroup): ViewBinding =
        AdapterNorteVexDetailHeadBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )


    override fun getItemViewType(): Int = 1

    override fun getLayoutId(): Int = R.layout.adapter_swap_history_detail_head


    override fun convert(holder: BaseViewHolder2, item: Any?) {
        holder.bindHolder(item as SwapWrapUIData)
    }


    private fun AdapterNorteVexDetailHeadBinding.bindSwapStatus(transferBean: TransferResultBean) {
        // Clearing pending steps and the old listener first keeps a recycled title view from
        // running a previous animation or gaining a second listener after a rebind.
        handler.removeCallbacksAndMessages(null)
        titleAttachListeners.remove(titleTv)?.let { titleTv.removeOnAttachStateChangeListener(it) }
        if (transferBean.isSwapSuccess) {
            titleTv.text = context.getString(R.string.pulse_swap_swapped_successfully)
            titleTv.setTextColor(context.getColor(R.color.pulse_text1))
            // The related record's time is preferred, and the transfer's own bizTime is used when
            // there is no related record.
            dateTv.text = DateUtil.formatTime(
                transferBean.relationRecord?.bizTime ?: transferBean.bizTime,
                DateUtil.DATE_PATTERN
            )
        } else if (transferBean.isSwapFailed) {
            //根据不同异常进行提示
            titleTv.text = if (transferBean.isSwapPartialFailed) {
                // A partial failure gets its own title and subtitle, and any other failure gets
                // the generic failed texts, both shown in red.
                StringUtil.getFormattedString(R.string.pulse_swap_swap_partial_failed)
            } else {
                StringUtil.getFormattedString(R.string.pulse_wallet_failed)
            }
            titleTv.setTextColor(context.getColor(R.color.pulse_red))
            dateTv.text = if (transferBean.isSwapPartialFailed) {
                context.getString(R.string.pulse_swap_transaction_partial_failed)
            } else {
                context.getString(R.string.pulse_swap_swap_trans_failed)
            }
        } else {
            //order 未成功， 显示标题
            val title = context.getString(R.string.pulse_swap_swapping_tokens)
            titleTv.text = title
            titleTv.setTextColor(context.getColor(R.color.pulse_text1))
            //切换到屏幕顶部时， 手动刷新
            val symbol = ""
            // The listener and the first call share this builder, so a restart after reattach
            // carries on from the current dot count rather than resetting it.
            val builder = StringBuilder("")
            val attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The detach callback cancelled the loop, so reattaching starts it again.
                    animateTitle(this@bindSwapStatus, title, builder)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacksAndMessages(null)
                }
            }
            titleTv.addOnAttachStateChangeListener(attachListener)
            titleAttachListeners[titleTv] = attachListener
            // This first step returns at once if the view is not yet attached, and the attach
            // callback then starts the loop.
            animateTitle(this, title, builder)
            // The subtitle names the destination token symbol with its first letter capitalized,
            // taken from the related record first and then from the transfer.
            dateTv.text = context.getString(
                R.string.pulse_swap_token_to_wallet_trans_complete,
                transferBean.relationRecord?.toToken?.symbol?.capitalizeFirst()
                    ?: transferBean.toToken?.symbol?.capitalizeFirst()
                    ?: symbol
            )
        }
    }

    fun BaseViewHolder2.bindHolder(wrapUIData: SwapWrapUIData) {
        // Holders with a different binding type, or data without a transfer result, are skipped.
        val binding = binding as? AdapterNorteVexDetailHeadBinding ?: return
        val transferBean = wrapUIData.transferResultBean ?: return
        val context = binding.root.context
        //1、顶部显示从哪链到哪链，token 相关处理
        GlideImageLoader.loadWithOptions(
            binding.networkIv,
            PulseWalletManager.getChainIconUrl(transferBean.fromToken?.chainNameEnum ?: "")
        )
        // The thumbnail is loaded, with the asset URL built from the symbol passed as the default
        // for orDefault.
        Glide.with(context)
            //兼容性处理
            .load(
                (transferBean.fromToken?.thumbnail.orDefault(
                    ApiConfig.getAssetUrl(
                        transferBean.fromToken?.symbol
                    )
                ))
            )
            .into(binding.coinIv)

        // swap 到的另一条链数据
        val originResultToken = (transferBean.relationRecord?.toToken ?: transferBean.toToken)
        // The destination side reads the related record's toToken when there is one, and otherwise
        // the transfer's own toToken.
        GlideImageLoader.loadWithOptions(
            binding.swapToNetworkIv,
            PulseWalletManager.getChainIconUrl(originResultToken?.chainNameEnum ?: "")
        )
        Glide.with(context)
            //兼容性处理
            .load(
                (originResultToken?.thumbnail.orDefault(
                    ApiConfig.getAssetUrl(
                        originResultToken?.symbol
                    )
                ))
            )
            .into(binding.swapToCoinIV)
        binding.bindSwapStatus(transferBean)
    }

    private fun animateTitle(
        binding: AdapterNorteVexDetailHeadBinding,
        title: String,
        builder: StringBuilder,
    ) {
        // The loop ends when the title view leaves the window, and the attach listener restarts it
        // later.
        if (!binding.titleTv.isAttachedToWindow)
            return

        // Traced from an empty builder, the title shows with no dots, then with one, two and
        // three. At four dots the builder resets to one, so the cycle repeats as one, two and
        // three dots.
        if (builder.length > 3) {
            builder.clear()
            builder.append(".")
        }
        binding.titleTv.text = String.format("%s%s", title, builder.toString())
        builder.append(".")
        // The next step is posted on the shared handler 1000 ms later, so detach or rebind can
        // cancel it.
        handler.postDelayed({
            animateTitle(binding, title, builder)
        }, 1000)
    }
}
