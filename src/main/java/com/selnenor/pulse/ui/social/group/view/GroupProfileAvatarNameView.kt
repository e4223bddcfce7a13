/*
 * Fills a group profile header from a GroupItemBean: official badge, name, 72dp avatar, member
 * count, daily score, chain icon and an address selector. Most fields are set inside
 * setTagIfChanged, keyed by the value they show. The official badge and the address selector are
 * applied on every call. The binding is lazy and no init block touches it, so the layout is
 * inflated on the first call to setGroupHeadData or headHeight.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.databinding.ItemGroupProfileHeadBinding
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.dpToPx
import ext.setVisible
import group.bindAddressSelect
import app.image.loadResized
import app.user.OfficialInfoHolder
import app.ext.formatInt
import app.ext.formatLong
import app.ext.setTagIfChanged

class GroupProfileAvatarNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemGroupProfileHeadBinding by lazy {
        ItemGroupProfileHeadBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Reads the root's height, which is 0 until the header has been laid out.
     */
    val headHeight: Int
        get() {
            return binding.root.height
        }

    fun setGroupHeadData(groupBean: GroupItemBean?) {
        // A null bean leaves whatever the header already shows.
        if(groupBean == null) return

        binding.ivOfficialTag.setVisible(OfficialInfoHolder.isOfficialGroup(groupBean.id))

        binding.tvTitleHead.setTagIfChanged(groupBean.groupName) {
            binding.tvTitleHead.text = groupBean.groupName
        }
        //群头像 72*72
        binding.ivAvatarHead.setTagIfChanged(groupBean.profileUrl) {
            binding.ivAvatarHead.loadResized(
                groupBean.profileUrl,
                72F.dpToPx(),
                72F.dpToPx(),
                R.drawable.svg_ic_group_profile_default
            )
        }

        binding.tvMember.setTagIfChanged(groupBean.memberCount) {
            binding.tvMember.text = context.getString(
                R.string.pulse_group_member_format, groupBean.memberCount.formatInt()
            )
        }

        binding.tvPulse.setTagIfChanged(groupBean.dayScore) {
            binding.tvPulse.text = context.getString(
                R.string.pulse_group_pulse_format, groupBean.dayScore.formatLong()
            )
        }

        binding.ivChain.setTagIfChanged(groupBean.chainName){
            // The icon stays hidden when chainName is null, when the chain config lookup yields
            // nothing, or when its iconUrl is empty.
            val chainIcon = groupBean.chainName?.let {
                val bean = PulseWalletManager.getChainConfigByName(it)
                bean
            }

            binding.ivChain.setVisible(!chainIcon?.iconUrl.isNullOrEmpty())
            if (!chainIcon?.iconUrl.isNullOrEmpty()) {
                GlideImageLoader.loadWithOptions(
                    binding.ivChain,
                    chainIcon?.iconUrl.orEmpty()
                )
            }
        }

        groupBean.bindAddressSelect(binding.addressSelView)
    }
}
