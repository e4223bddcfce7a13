/*
 * Lets the user edit a red packet's advanced conditions and returns them as a ConditionBean in the
 * result Intent. These conditions are the new-user-only and owner-invite switches, the token and
 * NFT holdings that gate access, and the social media share links. onInitData injects the incoming
 * condition and sets up the lists, and initListeners then fills the switches and lists from it and
 * starts observing the view model. Chosen tokens and NFTs are held twice: in the local tokens/nfts
 * lists the adapters show, and in the view model's excludeTokenList/excludeNFTList maps keyed by
 * item key. Submit is disabled while any social row is still being edited.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui

import adapter.CoinAccessAdapter
import adapter.FollowedMediaAdapter
import adapter.NftAccessAdapter
import adapter.SocialMediaItem
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.setVisibleIf
import app.ui.SnackbarHelper
import app.util2.KeyboardUtils
import click.clicks
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivityRedPacketAdvancedBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketChooseHoldingNftDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.RedPacketChooseHoldingTokensDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.model.AssetsBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.ConditionBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.calnotro.common.util.ktx.dpToPx
import listener.ChainSelectListener
import social.redpacket.RedPacketShareHelper
import ui.decoration.VerticalSpaceDecoration
import ui.helper.clickWithTrigger

@Route(path = "/chat/RedPacketAdvancedActivity")
class RedPacketAdvancedActivity : BaseNewActivity<RedPacketMvvMViewModel, ActivityRedPacketAdvancedBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_advanced
    }

    /**
     * Set by ARouter injection from the launching Intent and null when no condition was passed;
     * initListeners then skips all pre-filling.
     */
    @JvmField
    var condition: ConditionBean? = null

    /**
     * Back both the adapters and the returned AssetsBean; observeLiveData rebuilds them from the
     * view model maps, and the remove callbacks shorten them in place.
     */
    private val tokens: ArrayList<BalanceItem> = arrayListOf()
    private val nfts: ArrayList<BalanceItem> = arrayListOf()

    private val tokenAdapter: CoinAccessAdapter by lazy { CoinAccessAdapter() }

    private val nftAdapter: NftAccessAdapter by lazy { NftAccessAdapter() }

    /**
     * The first callback recomputes the submit state. The second asks the view model to check a
     * typed URL against the row's source, using an empty string when the source is null, and the
     * answer arrives through channelCheckResultLiveData.
     */
    private val socialAdapter: FollowedMediaAdapter by lazy {
        FollowedMediaAdapter(
            this, { updateSubmitState() },
            { bean, url ->
                viewModel.checkSocialMediaDomain(this, bean.info.source ?: "", url)
            })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Injection must run first, because buildSocialShares below reads condition to pre-fill
        // the social rows.
        ARouter.getInstance().inject(this)
        binding.toolbar.setTitle(getString(R.string.red_packet_advanced_title))
        //代币
        binding.tokenAddressList.layoutManager = LinearLayoutManager(this)
        binding.tokenAddressList.addItemDecoration(
            VerticalSpaceDecoration(8.dpToPx())
        )
        binding.tokenAddressList.adapter = tokenAdapter
        // Removal keeps three places in step: the local list, the adapter rows and the view model
        // map, matched by key.
        tokenAdapter.listener = object : ChainSelectListener {
            override fun onRemove(position: Int, model: BalanceItem) {
                tokens.removeAt(position)
                tokenAdapter.removeAt(position)
                // The map is changed inside the LiveData value without setting it again, so the
                // observer does not fire and rebuild the list.
                removeExcludedEntry(viewModel.excludeTokenList.value, model)
            }
        }

        binding.nftHolderAccessList.layoutManager = LinearLayoutManager(this)
        binding.nftHolderAccessList.addItemDecoration(
            VerticalSpaceDecoration(8.dpToPx())
        )
        binding.nftHolderAccessList.adapter = nftAdapter
        nftAdapter.listener = object : ChainSelectListener {
            override fun onRemove(position: Int, model: BalanceItem) {
                nfts.removeAt(position)
                nftAdapter.removeAt(position)
                removeExcludedEntry(viewModel.excludeNFTList.value, model)
            }
        }

        //social media
        binding.rvSocialMedias.addItemDecoration(SpacingItemDecoration2(this, 16))
        socialAdapter.setData(buildSocialShares())
        binding.rvSocialMedias.adapter = socialAdapter
        // Rows are visible only while the switch is on, and collectSocialLinks also returns
        // nothing when it is off, so links in hidden rows are not returned.
        binding.psSocialMedias.setOnCheckedChangeListener { _, isChecked ->
            binding.rvSocialMedias.setVisibleIf { isChecked }
        }

        // Tapping outside any field closes the keyboard.
        binding.root.clicks {
            KeyboardUtils.hideKeyboard(this@RedPacketAdvancedActivity)
        }
        binding.content.clicks {
            KeyboardUtils.hideKeyboard(this@RedPacketAdvancedActivity)
        }

        bindClickListeners()
    }

    private fun observeLiveData() {
        // When the map is null the current list is kept but still passed to the adapter again.
        viewModel.excludeTokenList.observe(this) {
            if (it != null) {
                tokens.clear()
                tokens.addAll(it.values)
            }
            tokenAdapter.setList(tokens)
        }
        viewModel.excludeNFTList.observe(this) {
            if (it != null) {
                nfts.clear()
                nfts.addAll(it.values)
            }
            nftAdapter.setList(nfts)
        }
        viewModel.channelCheckResultLiveData.observe(this) {
            // Matches the result to the first row whose source equals the checked channel; results
            // for a missing row or for a row no longer in edit mode are ignored.
            val editableItem = socialAdapter.data.firstOrNull { item -> item.info.source == it.channel }
            if (editableItem?.isEdit != true) return@observe
            // On success the row leaves edit mode with the checked URL stored, which can re-enable
            // submit; on failure the row stays in edit mode and submit stays disabled.
            if (it.result) {
                editableItem.isEdit = false
                editableItem.info.link = it.url
                socialAdapter.notifyItemChanged(socialAdapter.getIndexOfData(editableItem))
                updateSubmitState()
            } else {
                SnackbarHelper.showWarningRes(R.string.pulse_invalid_link)
            }
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.closeButton.clickWithTrigger(500) { finish() }
        binding.addTokenAddress.clickWithTrigger(500) {
            showTokenHolderDialog()
        }
        binding.addNftHolderAccess.clickWithTrigger(500) {
            showNftHolderDialog()
        }
        // The result must be set before finish so the caller receives it.
        binding.submit.clickWithTrigger(500) {
            returnResult()
            finish()
        }
    }

    /**
     * Builds one row per supported source in a fixed order, and a saved share for that source
     * takes precedence. The twitter row gets a pre-filled share link only when nothing was saved
     * and the user has a social account name. For example, with no saved shares and a name
     * present, the list is a twitter row with a link followed by five empty rows.
     */
    private fun buildSocialShares(): List<SocialMediaItem> {
        val shares = condition?.social?.socialShares.orEmpty()
        val hasShares = shares.isNotEmpty()
        return listOf("twitter", "telegram", "discord", "facebook", "instagram", "tiktok")
            .map { source ->
                val existing = shares.firstOrNull { it.source == source }
                if (existing != null) {
                    SocialMediaItem(existing)
                } else {
                    val twitterName = SocialManager.getInstance().userInfo?.socialAccName.orEmpty()
                    if (!hasShares && twitterName.isNotEmpty() && source == "twitter") {
                        SocialMediaItem(
                            SocialMediaBean(
                                source = source,
                                link = RedPacketShareHelper.buildXShareUrl(twitterName)
                            )
                        )
                    } else {
                        SocialMediaItem(SocialMediaBean(source))
                    }
                }
            }
    }

    /**
     * Keeps only rows with a non-empty link and returns their beans; for example, a twitter row
     * with a link and five blank rows give one entry.
     */
    private fun collectSocialLinks(): List<SocialMediaBean> {
        if (!binding.psSocialMedias.isChecked) return emptyList()
        return socialAdapter.data.mapNotNull { item ->
            item.info.link?.takeIf(String::isNotEmpty)?.let { item.info }
        }
    }

    /**
     * Drops every entry whose key equals model.key, using the iterator so entries can be removed
     * while walking the map; a null map is left as is.
     */
    private fun removeExcludedEntry(
        excludedItems: MutableMap<String, BalanceItem>?,
        model: BalanceItem
    ) {
        excludedItems?.let {
            val iterator = it.entries.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<String, BalanceItem> = iterator.next()
                if (entry.key == model.key) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Shows the picker as a bottom sheet under a fixed fragment tag.
     */
    private fun showNftHolderDialog() {
        val nftHolderAccessDialog = RedPacketChooseHoldingNftDialog()
        nftHolderAccessDialog.setStyle(0, R.style.BottomSheetDialog)
        nftHolderAccessDialog.show(supportFragmentManager, "RedPacketChooseHoldingNftDialog")
    }

    private fun showTokenHolderDialog() {
        val nftHolderAccessDialog = RedPacketChooseHoldingTokensDialog()
        nftHolderAccessDialog.setStyle(0, R.style.BottomSheetDialog)
        nftHolderAccessDialog.show(supportFragmentManager, "RedPacketChooseHoldingTokensDialog")
    }

    /**
     * Restores state before observeLiveData runs, so the map values set here reach the new
     * observers as soon as they start. Each switch is on only for an explicit true, and the social
     * switch is on when any share was saved.
     */
    override fun initListeners() {
        condition?.let {
            binding.onlyNewUserSwitch.isChecked = it.social.onlyNewUsers == true
            binding.psInviteOwner.isChecked = it.social.onlyForOwnerInvite == true
            binding.psSocialMedias.isChecked = !it.social.socialShares.isNullOrEmpty()

            if (!it.assets?.tokens.isNullOrEmpty()) {
                tokens.addAll(it.assets?.tokens!!)
                val excludeTokens = it.assets.tokens.associateBy { input ->
                    input.key
                }.toMutableMap()
                viewModel.excludeTokenList.value = excludeTokens
            }
            // After this block tokens equals the saved token list. In the map, items sharing a key
            // keep only the last one, while the list keeps all of them.
            val assetTokens = it.assets?.tokens
            if (!assetTokens.isNullOrEmpty()) {
                tokens.clear()
                tokens.addAll(assetTokens)
                val excludeTokens = assetTokens.associateBy { input ->
                    input.key
                }.toMutableMap()
                viewModel.excludeTokenList.value = excludeTokens
                tokenAdapter.setList(tokens)
            }
            val assetNfts = it.assets?.nfts
            if (!assetNfts.isNullOrEmpty()) {
                nfts.addAll(assetNfts)
                val excludeNFT = assetNfts.associateBy { input ->
                    input.key
                }.toMutableMap()
                viewModel.excludeNFTList.value = excludeNFT
                nftAdapter.setList(nfts)
            }
        }
        observeLiveData()
    }

    /**
     * Packs the current switch states, the filtered social links and the local token and NFT lists
     * into a ConditionBean under request_key_red_packet_advanced_bean.
     */
    private fun returnResult() {
        val socialBean = SocialBean(
            onlyNewUsers = binding.onlyNewUserSwitch.isChecked,
            onlyForOwnerInvite = binding.psInviteOwner.isChecked,
            socialShares = collectSocialLinks()
        )
        val assets = AssetsBean(tokens, nfts)
        val conditionBean = ConditionBean(socialBean, assets)
        val resultIntent = Intent().putExtra("request_key_red_packet_advanced_bean", conditionBean)
        setResult(RESULT_OK, resultIntent)
    }

    private fun updateSubmitState() {
        // submit stays disabled while any social link is still being edited
        binding.submit.isEnabled = socialAdapter.data.firstOrNull { it.isEdit } == null
    }

    /**
     * Runs the parent's settings first, then draws full screen with no status bar color.
     */
    override fun onWindowSettingsCreate(windowSettings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(windowSettings)
        windowSettings.enableFullScreen().clearStatusBarColor()
    }
}
