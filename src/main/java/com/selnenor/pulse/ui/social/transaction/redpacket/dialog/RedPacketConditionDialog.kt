/*
 * Lists the conditions a user must meet for a red packet, with a title that changes when
 * conditions are unmet and an optional error snackbar. buildItems turns the condition bean into
 * adapter items grouped by a shared maxCount, and an item decoration spaces the rows using each
 * item's enabled flag. Tapping a social share entry opens its link and, only if it opened, reports
 * that condition as done through RedPacketModel. The confirm button just dismisses the dialog.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import adapter.ChainSelectItem
import adapter.ChainTokenItem
import adapter.NewUserItem
import adapter.OwnerInviteItem
import adapter.RedPacketConditionAdapter
import adapter.SelectableItem
import adapter.SocialMediaEntry
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import app.util2.AppInstallChecker
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogRedPacketConditionBinding
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ParamsConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean
import click.ViewClickBinder
import ui.helper.DensityUtils

class RedPacketConditionDialog(
    context: Context,
    private val userId: Long,
    private val conditionBean: ParamsConditionBean,
    private val unmetRequirements: Boolean,
    private val showError: Boolean
) : BaseViewBindingDialog<DialogRedPacketConditionBinding>(context) {

    /**
     * Used only to report completed social conditions for userId.
     */
    private val model = RedPacketModel()
    private val adapter =
        RedPacketConditionAdapter(context, jumpTargetLink = {
            onSocialShareClick(it)
        })

    private fun onSocialShareClick(bean: SocialMediaBean) {
        // openLink's result gates the report, so a link that could not be opened does not mark the
        // condition complete; a null source is sent as an empty string.
        if (AppInstallChecker.openLink(context, bean.link)) {
            model.completeSocialCondition(userId, bean.source ?: "")
        }
    }


    override fun bindViews(view: View) {
        binding.tvTitle.text = if (unmetRequirements) {
            context.getString(R.string.rp_unmet_requirements)
        } else {
            context.getString(R.string.rp_requirements)
        }
        ViewClickBinder.bind(binding.tvConfirm) {
            onConfirmClick(it)
        }
        binding.rvCondition.apply {
            layoutManager = SelnenorLinearLayoutManager(this@RedPacketConditionDialog.context)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildLayoutPosition(view)
                    // The final row gets no bottom gap, so the list ends flush with the content
                    // below it.
                    if (position == this@RedPacketConditionDialog.adapter.data.size - 1) {
                        // last item
                        outRect.bottom = 0
                        return
                    }
                    (this@RedPacketConditionDialog.adapter.getDataAt(position) as? SelectableItem)?.let {
                        // Only enabled items get the 16dp gap; in share, token and NFT groups only
                        // the last item is enabled, so the gap falls between groups rather than
                        // between rows of one group.
                        if (it.enabled) {
                            outRect.bottom = with(DensityUtils) { 16f.appDpToPx() }
                        }
                    }
                }
            })
            adapter = this@RedPacketConditionDialog.adapter
        }
        adapter.setData(buildItems())
        if (showError) {
            // Shown right after binding, so the error appears together with the dialog whenever
            // showError is true.
            SnackbarHelper.builderForDialog(this)
                .showErrorRes(R.string.rp_error_not_meet_condition)
        }
    }

    /**
     * Confirm performs no action beyond closing the dialog.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
    }

    // Items of the same condition group share one group number; the first and last item of a group are flagged
    private fun buildItems(): List<SelectableItem> {
        val items: MutableList<SelectableItem> = arrayListOf()
        // weight is the next group number, starting at 1; single-item conditions take it and
        // advance it, while list groups all share it and advance it once after their loop.
        var weight = 1
        if (conditionBean.social.onlyNewUsers == true) {
            items.add(NewUserItem().apply {
                maxCount = weight++
            })
        }
        if (conditionBean.social.onlyForOwnerInvite == true) {
            items.add(OwnerInviteItem().apply {
                maxCount = weight++
            })
        }
        conditionBean.social.socialShares?.let { sharesList ->
            sharesList.forEachIndexed { index, element ->
                items.add(SocialMediaEntry(element).apply {
                    // Within a group, checked marks index 0 and enabled marks the last index; a
                    // one-item list gets both.
                    checked = index == 0
                    enabled = index == sharesList.size - 1
                    maxCount = weight
                })
            }
            // An empty share list adds no items, so its number is not consumed.
            if (sharesList.isNotEmpty()) {
                weight++
            }
        }
        // Null assets add no token or NFT items.
        conditionBean.assets?.let { assetsBean ->
            if (assetsBean.tokens.isNotEmpty()) {
                assetsBean.tokens.forEachIndexed { index, tokenBean ->
                    items.add(ChainTokenItem(tokenBean.tokenSymbol ?: "", tokenBean.tokenName ?: "", tokenBean.chain ?: "",tokenBean.iconUrl ?: "").apply {
                        checked = index == 0
                        enabled = index == assetsBean.tokens.size - 1
                        maxCount = weight
                    })
                }
                // Example: new users only, no owner invite, two shares, one token and three NFTs
                // give maxCount 1, then 2 and 2, then 3, then 4, 4 and 4.
                weight++
            }
            // NFTs are the last group, so weight is not advanced after them.
            if (assetsBean.nfts.isNotEmpty()) {
                assetsBean.nfts.forEachIndexed { index, nftBean ->
                    items.add(ChainSelectItem(nftBean.nftSymbol ?: "", nftBean.chain ?: "",nftBean.iconUrl ?: "").apply {
                        checked = index == 0
                        enabled = index == assetsBean.nfts.size - 1
                        maxCount = weight
                    })
                }
            }
        }
        return items
    }

    override fun createBinding(): DialogRedPacketConditionBinding {
        // Inflated without a parent view, so the root's layout params from the XML are not applied
        // here.
        return DialogRedPacketConditionBinding.inflate(LayoutInflater.from(context))
    }
}
