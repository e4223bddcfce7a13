/*
 * Presents a bottom sheet that previews an AI-generated card and offers a grid of save, chat,
 * share and mint actions. newInstance packs the card bean and list type into arguments, and
 * onViewCreated reads them back, builds the adapter, wires clicks, loads the card image and fills
 * the item list. A tapped item is routed by its numeric type to a callback on the listener set
 * through setShareListener, together with the card bean. The window is styled in onCreateView and
 * the sheet is forced fully open in onStart. The remaining overrides forward lifecycle events to a
 * monitoring agent.
 */
package com.selnenor.pulse.ui.social.tag.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityShareMintNftCardPicBinding
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetLocalSelBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.tag.ShareCardItemData
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import app.util2.DisplayUtils
import imageloader.loadCard
import tag.gallery.TagAiGalleryListener
import androidx.viewbinding.ViewBinding

/**
 * Mint NFT 分享 Dialog
 */
@NBSInstrumented
class MintNftShareDialog : BottomSheetDialogFragment() {

    private var binding: ActivityShareMintNftCardPicBinding? = null

    private var shareListener: TagAiGalleryListener? = null

    private var adapter: ViewBindingAdapter<ViewBinding, Any>? = null

    private var cardBean : TagAiGenerateGalleryBean? = null
    private var listType: String = ""

    companion object {
        /**
         * These argument keys must match the ones read in onViewCreated; a mismatched key yields a
         * null bean or the default type "all".
         */
        fun newInstance(bean: TagAiGenerateGalleryBean, type: String): MintNftShareDialog {
            val fragment = MintNftShareDialog()
            val args = Bundle()
            args.putParcelable("router_param_tag_ai_generate_gallery_bean", bean)
            args.putString("bundle_param_tag_ai_collect_list_type", type)
            fragment.arguments = args
            return fragment
        }

        fun onItemClicked(
            dialog: MintNftShareDialog,
            holder: BaseViewHolder2,
            data: ShareCardItemData
        ) {
            // Types 0, 1, 2 and 8 each map to their own listener callback with only the card bean.
            // Every other type, the share targets 3 to 7, goes to onShareCard with the item as
            // well. With no listener set, a tap does nothing.
            when (data.type) {
                0 -> {
                    dialog.shareListener?.onItemLongClick(dialog.cardBean)
                }
                1 -> {
                    dialog.shareListener?.onItemClick(dialog.cardBean)
                }
                2 -> {
                    dialog.shareListener?.onItemRetry(dialog.cardBean)
                }
                8 -> {
                    dialog.shareListener?.onItemDelete(dialog.cardBean)
                }
                else -> {
                    dialog.shareListener?.onShareCard(dialog.cardBean, data)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this,container)
        // The no-title feature is requested here, before any content is set on the dialog, because
        // a window feature cannot be requested once content has been added.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window!!
        // Clearing the decor padding together with MATCH_PARENT width lets the sheet span the full
        // screen width, anchored to the bottom.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
        }
        window.setBackgroundDrawableResource(R.drawable.bg_66000000_rectangle)
        binding = ActivityShareMintNftCardPicBinding.inflate(inflater, container, false)
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return binding!!.root
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        adjustBottomSheet()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardBean = arguments?.getParcelable("router_param_tag_ai_generate_gallery_bean")
        // A missing type falls back to "all", which shows the full action list.
        listType = arguments?.getString("bundle_param_tag_ai_collect_list_type")
            ?: "all"
        // setupRecyclerView must run before setupItemClick and initData, since both act on the
        // adapter it creates and silently skip while that adapter is null.
        setupRecyclerView()
        setupItemClick()
        binding?.apply {
            // The card image is loaded at a fixed 270 by 392 dp.
            mintNftCard.loadCard(
                cardBean?.cardUrl ?: "",
                270f.dpToPx(),
                392f.dpToPx(),
                R.drawable.bg_aef3c2_rectangle
            )
        }
        initData()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initData() {
        // The share points set the labels of the grove item and the external targets: with 5
        // points they read "+5", and with 0 or fewer they show the target names.
        val points = SocialCastManager.getInstance().castConfig.redPacketSharePoints
        val earnText = points.let { "+$it" }
        val dataList: MutableList<ShareCardItemData> = mutableListOf()
        val localSave = ShareCardItemData(
            0,
            R.drawable.svg_ic_down,
            getString(R.string.pulse_save_pic)
        )
        dataList.add(localSave)
        // For "other_user" lists, only the save item is offered, one item in total.
        if (listType != "other_user") {
            val deChat = ShareCardItemData(
                1,
                R.drawable.svg_ic_de_chat,
                getString(R.string.pulse_dechat)
            )
            val grove = ShareCardItemData(
                2,
                R.drawable.svg_ic_share_cast,
                if (points > 0) earnText else getString(R.string.pulse_square)
            )
            val twitter = ShareCardItemData(
                3,
                R.drawable.ic_social_twitter,
                if (points > 0) earnText else "x"
            )
            val telegram = ShareCardItemData(
                4,
                R.drawable.ic_social_telegram,
                if (points > 0) earnText else "Telegram"
            )
            val whatsApp = ShareCardItemData(
                5,
                R.drawable.ic_social_whatsapp,
                if (points > 0) earnText else "WhatsApp"
            )
            val facebook = ShareCardItemData(
                6,
                R.drawable.ic_social_facebook,
                if (points > 0) earnText else "Facebook"
            )
            val rectTag = ShareCardItemData(
                7,
                R.drawable.ic_social_reddit,
                if (points > 0) earnText else "Reddit"
            )
            dataList.addAll(
                listOf(
                    deChat,
                    grove,
                    twitter,
                    telegram,
                    whatsApp,
                    facebook,
                    rectTag
                )
            )
            // Unless mintStatus is 1 or 3, which includes a null bean, a mint item is inserted at
            // index 1. That gives save, mint, chat, grove and the five external targets, nine
            // items in all.
            if (cardBean?.mintStatus != 1 && cardBean?.mintStatus != 3) {
                // 补充 mint 按钮
                val mintNft = ShareCardItemData(
                    8,
                    R.drawable.ic_social_mint,
                    StringUtil.getFormattedString(R.string.pulse_mint_btn)
                )
                dataList.add(1, mintNft)
            }
        }
        // The cast is needed because the adapter is typed on Any; with no adapter the list is
        // dropped.
        adapter?.setData(dataList as MutableList<Any>)
    }


    private fun setupItemClick() {
        adapter?.setOnItemClickListener { holder, dataBean ->
            onItemClicked(this, holder, dataBean as ShareCardItemData)
        }
    }

    /**
     * 填充整个屏幕高度
     */
    private fun adjustBottomSheet() {
        // The fragment's view sits inside the sheet container, whose CoordinatorLayout params hold
        // the BottomSheetBehavior; if either cast fails, nothing is changed.
        val param = (view?.parent as? View)?.layoutParams
        val behavior = (param as? CoordinatorLayout.LayoutParams)?.behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.apply {
                // A peek height equal to the full screen height, plus the expanded state, makes
                // the sheet open fully instead of stopping at its default peek.
                setPeekHeight(DisplayUtils.getScreenHeight())
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private class ShareTargetAdapter(activity: Activity, private val dialog: MintNftShareDialog) :
        ViewBindingAdapter<ViewBinding, Any>(activity) {

        fun bindItem(
            binding: AdapterRedPacketShareTargetLocalSelBinding,
            data: ShareCardItemData
        ) {
            binding.apply {
                this.tvName.text = data.name
                this.ivImg.setImageResource(data.icon)
                // Save, chat and mint labels use the normal text color; grove and the external
                // share targets, which may show a points reward, use green.
                when (data.type) {
                    0, 1, 8 -> {
                        this.tvName.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                    }
                    else -> {
                        this.tvName.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                    }
                }
            }
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetLocalSelBinding {
            return AdapterRedPacketShareTargetLocalSelBinding.inflate(
                LayoutInflater.from(dialog.activity),
                parent,
                false
            )
        }

        /**
         * Every item must be a ShareCardItemData bound to this layout; anything else throws a
         * ClassCastException.
         */
        override fun onBindHolder(binding: ViewBinding, data: Any) {
            bindItem(
                binding as AdapterRedPacketShareTargetLocalSelBinding,
                data as ShareCardItemData
            )
        }
    }

    private fun setupRecyclerView() {
        binding?.rvSharePic?.addItemDecoration(SpacingItemDecoration(20f.dpToPx(), 20f.dpToPx()))
        // Without a host activity no adapter is made, and the list stays empty.
        activity?.let {
            adapter = ShareTargetAdapter(it, this)
        }
        binding?.rvSharePic?.adapter = adapter
    }

    fun setShareListener(listener: TagAiGalleryListener?) {
        // The listener is held only in this field and not in the arguments, so a recreated
        // fragment starts without one.
        shareListener = listener
    }

    /**
     * This and the lifecycle overrides below only call through to the framework and report to the
     * monitoring agent.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
