/*
 * Shows a two-column grid of AI-generated tag cards for one user, either the whole gallery or only
 * the minted ones, and drives sharing and on-chain minting from each card. Tapping a card opens a
 * bottom-sheet dialog whose callbacks lead to SNS sharing, in-app sending to a group or user,
 * image handling, or the mint flow. Minting is a chain of asynchronous steps that hand state to
 * each other through fields: asset config, a gas suggestion into gasFee, a token quote into price
 * and decimals, a server signature into mintSignature, a balance check, a confirm dialog and the
 * wallet signing. A finished mint reports its status to the view model, whose success posts a
 * refresh event that reloads the all-items list.
 */
package app.tag.collection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.base.GroupShareMessage
import app.base.UserShareMessage
import app.chat.send.MessageSender
import app.imageshare.loadImageAndDispatch
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserManager
import app.util2.AppInstallChecker
import app.util2.DeviceCapabilities
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragTagCollectionListBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.bean.SearchUserInfo
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.messenger.bean.ImageShareMessageData
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.share.dialog.PictureShareTargetDialog
import com.selnenor.pulse.ui.social.share.dialog.ShareChannelDialog2
import com.selnenor.pulse.ui.social.tag.dialog.MintNftShareDialog
import com.selnenor.pulse.ui.social.tag.dialog.MintTagOnchainDialog
import com.selnenor.pulse.ui.social.tag.viewmodel.TagViewModel
import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import androidx.recyclerview.widget.GridLayoutManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.util.ktx.orDefault
import com.calnotro.common.util.ktx.postEvent
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.lib.model.tag.ShareCardItemData
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import com.calnotro.lib.model.tag.TagAiGenerateGalleryListBean
import com.calnotro.lib.model.tag.TagNFTMintSignatureBean
import com.calnotro.lib.model.user.PulseUserInfo
import listener.ConfirmListener
import decoration.GridSpacingItemDecoration
import numeric.NumberUtils
import numeric.hide
import numeric.show
import share.SnsShareGenerator
import tag.gallery.TagAiGalleryListener
import tag.gallery.TagAiGalleryPositionListener
import tag.ui.TagCollectionAdapter
import ui.helper.set2Click
import wallet.WalletRequests
import wallet2.BalanceQuery
import java.math.BigDecimal
import kotlin.math.pow

class TagAiCollectionListFragment : BaseNewFragment<TagViewModel, FragTagCollectionListBinding>() {
    /**
     * Builds the fragment with its arguments; both bundle keys must match the ones read back in
     * initData, or the list type falls back to "all" and the target id to 0.
     */
    companion object Factory {
        fun newInstance(type: String, targetId: Int): TagAiCollectionListFragment {
            return TagAiCollectionListFragment().apply {
                val bundle = Bundle()
                bundle.putString("bundle_param_tag_ai_collect_list_type", type)
                bundle.putInt("BUNDLE_PARAM_User_bean_target_id", targetId)
                arguments = bundle
            }
        }
    }

    /**
     * Created in initData with the list type, so it stays null until then and every use goes
     * through a safe call.
     */
    private var adapter: TagCollectionAdapter? = null
    /**
     * Holds the raw argument, which is "all", "minted" or any other string; only "minted" changes
     * the gallery query, but the adapter and empty texts receive it unchanged.
     */
    private var listType = ""
    private var extraType = ""
    /**
     * Bundle.getInt already returns 0 for a missing key, so the 0 fallback in initData only
     * applies when the arguments bundle itself is null.
     */
    private var targetUserId: Int? = null

    override fun getLayoutId2(): Int {
        return R.layout.frag_tag_collection_list
    }

    /**
     * Chooses between two base addresses by the device capability check; it is used both as the
     * share text argument and as the page opened from the empty view.
     */
    private val pulseTagUrl
        get() = if (DeviceCapabilities.isSupported()) "https://app.example/card-tag/" else "https://fat.app.example/card-tag/"

    /**
     * Registers the event and view-model observers before wiring the list, so results that arrive
     * after the first visible load always find their observers in place.
     */
    override fun initData(savedInstanceState: Bundle?) {
        listType = arguments?.getString("bundle_param_tag_ai_collect_list_type") ?: "all"
        targetUserId = arguments?.getInt("BUNDLE_PARAM_User_bean_target_id") ?: 0
        adapter = TagCollectionAdapter(listType)
        initEvent()
        observeViewModel()
        activity?.let {
            // Grid setup only runs while the fragment is attached to an activity; without one the
            // RecyclerView gets no layout manager, decoration or adapter.
            binding?.rv?.layoutManager = GridLayoutManager(it, 2)
            binding?.rv?.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    16.dpToPx(),
                    false, true
                )
            )
            binding?.rv?.adapter = adapter
        }
        binding?.refreshLayout?.run {
            setEnableRefresh(true)
            // Pull-to-refresh reloads without the loading overlay, because the refresh header
            // already shows progress; the gallery observer ends it.
            setOnRefreshListener { loadAiGenerateGallery(false) }
        }
        // The empty-state texts and the call-to-action link depend on the list type; any type
        // other than "all" or "minted" hides the link and keeps the layout's default empty text.
        if ("all" == listType) {
            binding?.emptyTv?.text =
                StringUtil.getFormattedString(R.string.pulse_collection_empty_all)
            binding?.emptyGoTv?.text =
                StringUtil.getFormattedString(R.string.pulse_collection_empty_generate)
            binding?.emptyGoTv?.show()
        } else if ("minted" == listType) {
            binding?.emptyTv?.text =
                StringUtil.getFormattedString(R.string.pulse_collection_empty_minted)
            binding?.emptyGoTv?.text =
                StringUtil.getFormattedString(R.string.pulse_collection_empty_mint)
            binding?.emptyGoTv?.show()
        } else {
            binding?.emptyGoTv?.hide()
        }
    }

    /**
     * Quote state for the mint dialog: price starts at 0.0, gasFee at -1.0 until a gas suggestion
     * arrives, and decimals at 18 until a price entry supplies its own.
     */
    private var price = 0.0
    private var gasFee = -1.0
    private var decimals = 18

    /**
     * Fourth mint step, called from applyNftMintGasFee. It quotes the token of the first
     * configured mint chain, or "BASE" when no chain type is set, in the user's fiat currency.
     */
    private fun fetchTokenPrice() {
        val chainType = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
        val queryChain = chainType.orDefault("BASE")
        val params = HashMap<String, String>().apply {
            put("chain", PulseWalletManager.getChainDisplayName(queryChain))
            put("vsCurrencies", PulseSettingManager.getFiatCurrency())
        }
        PulseWalletManager.getQuotePrice(params, object : SelnenorCallback<List<PriceBean>> {
            override fun onSuccess(t: List<PriceBean>) {
                hideLoading()
                // Only the first price entry is used; it replaces decimals and price, then asks
                // for the signature. An empty list sets price to 0.0 and ends the mint flow here
                // with no further request.
                if (!t.isNullOrEmpty()) {
                    if (decimals != t[0].decimals) {
                        decimals = t[0].decimals
                    }
                    price = NumberUtils.parsePrice(t[0].price)
                    requestMintSignature()
                } else {
                    price = 0.0
                }
            }

            override fun onFailure(exception: SelnenorException?) {
                if (DeviceCapabilities.isSupported()) {
                    SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_mint_failed_push_title))
                } else {
                    SnackbarHelper.showWarning("${exception?.errorCode} ${exception?.errorMsg}")
                }
                // A failed quote still continues to the signature request, so the confirm dialog
                // shows whatever price was kept from before, 0.0 on a first run.
                requestMintSignature()
                hideLoading()
            }
        })
    }

    /**
     * Set only by the signature observer on a successful, non-null response; the balance check,
     * startNftMint and both result handlers read it, and it keeps the last value between mints.
     */
    private var mintSignature: TagNFTMintSignatureBean? = null

    /**
     * The first load is deferred until the fragment is first shown and uses the loading overlay;
     * later reloads come from pull-to-refresh or the refresh event.
     */
    override fun onFirstVisible() {
        loadAiGenerateGallery(true)
    }

    private fun loadAiGenerateGallery(showLoading: Boolean) {
        // Any list type other than "minted" is queried as "all", so an unknown type shows the
        // whole gallery.
        val type = if (listType == "minted") "minted" else "all"
        viewModel.getAiGenerateGallery(showLoading, type, targetUserId)
    }

    /**
     * Maps a share channel code to the name reported with the share action, e.g. 3 gives
     * "twitter"; codes outside 2 to 7 give an empty name.
     */
    private fun getShareChannelName(type: Int): String {
        return when (type) {
            2 -> "pulse_square"
            3 -> "twitter"
            4 -> "telegram"
            5 -> "whatsapp"
            6 -> "facebook"
            7 -> "reddit"
            else -> ""
        }
    }

    /**
     * Only codes 3 to 7 have an SNS provider; code 2 has a report name but no provider, so
     * showShareDialog does nothing for it.
     */
    private fun getShareChannel(type: Int): SnsShareGenerator.Provider? {
        return when (type) {
            3 -> SnsShareGenerator.twitterProvider
            4 -> SnsShareGenerator.telegramProvider
            5 -> SnsShareGenerator.whatsappProvider
            6 -> SnsShareGenerator.facebookProvider
            7 -> SnsShareGenerator.redditProvider
            else -> null
        }
    }

    private fun observeViewModel() {
        // A successful mint status update posts the refresh event that initEvent listens for,
        // instead of reloading the list directly.
        viewModel.tagNftMintUpdateStatus.observe(this) { response ->
            if (response?.isSuccess == true) {
                "event_path_refresh_tag_ai_collection_list".postEvent()
            }
        }

        viewModel.aiGenerateGallery.observe(this) { response ->
            val data = response?.getResponseData()
            // Failed responses leave the grid untouched, but the refresh indicator is always ended
            // so a pull never stays spinning.
            if (response?.isSuccess == true) {
                updateGalleryList(data)
            }
            binding?.refreshLayout?.finishRefresh()
        }
        viewModel.tagNftMintSignature.observe(this) { response ->
            val signature = response?.getResponseData()
            // Fifth mint step: a usable signature is stored first because
            // submitSmartWalletTransaction and startNftMint both read it from the field.
            if (response?.isSuccess == true && signature != null) {
                mintSignature = signature
                LogUtil.log(tag = "TagAiCollectionListFragment-tagNftMintSignature", "tagNftMintSignature: ${signature.mintMetadataUrl.orEmpty()}")
                submitSmartWalletTransaction()
            }
        }
    }

    /**
     * Card chosen through the dialog's delete callback; its id is the only value the signature
     * request takes from it.
     */
    private var selectedBean: TagAiGenerateGalleryBean? = null
    /**
     * The smart wallet is matched to the configured chain name ignoring case; with no match a null
     * chain name is sent along with the user's address and the contract of the first configured
     * mint chain.
     */
    private fun requestMintSignature() {
        val chainType = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
        val matchedChain = chainType.orDefault("BASE")
        val smartWallet = PulseWalletManager.getSmartWallets().firstOrNull {
            matchedChain.equals(it.chainName, true)
        }
        val address = UserManager.instance.currentUserInfo.pulseAddress
        val contractAddress = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.contractAddress.orEmpty()
        viewModel.tagNftMintSignature(selectedBean?.id.orEmpty(), smartWallet?.chainName, address, contractAddress)
    }

    /**
     * Sixth mint step. It reads the smart wallet balance on the mint chain and takes the entry
     * with an empty token address as the native coin; without one the balance counts as 0 and 18
     * decimals are assumed.
     */
    private fun submitSmartWalletTransaction() {
        val chainType = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
        val queryChain = PulseWalletManager.getChainDisplayName(chainType.orDefault("BASE"))
        PulseWalletManager.getBalance(
            BalanceQuery(
                address = UserManager.instance.currentUserInfo.pulseAddress.orEmpty(),
                chain = queryChain,
                vsCurrencies = listOf(PulseSettingManager.getFiatCurrency()),
                walletType = "SMART"
            ),
            onSuccess = { nftsBean ->
                LogUtil.log(tag = "TagAiCollectionListFragment-queryNftData", "nftsBean: $nftsBean")
                val native = nftsBean.balanceItemList.find { it.tokenAddress == "" }
                val balance = native?.quantity ?: BigDecimal.valueOf(0)
                val gasAmount = NumberUtils.toUnits(gasFee, 10.0.pow(native?.decimals ?: 18).toDouble())
                // A payment voucher covers the fee, so the balance only matters without one
                val enoughFee = !mintSignature?.paymentVoucher.isNullOrEmpty() || balance >= gasAmount
                if (!enoughFee) {
                    // A too-low balance only warns; the confirm dialog still opens and gets the
                    // result as its last argument.
                    SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_wallet_you_dont))
                }
                showMintConfirmDialog(gasFee, price, decimals, enoughFee)
            },
            onFailure = { exception ->
                if (DeviceCapabilities.isSupported()) {
                    SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_mint_failed_push_title))
                } else {
                    SnackbarHelper.showWarning(exception.errorMsg)
                }
            }
        )
    }

    /**
     * Downloads the card image with type 3 and shares the cached file once it is saved; codes
     * without a provider and a fragment without an activity skip everything.
     */
    private fun showShareDialog(bean: TagAiGenerateGalleryBean?, data: ShareCardItemData) {
        getShareChannel(data.type)?.let { provider ->
            activity?.let {
                (it as? BaseActivity)?.loadImageAndDispatch(
                    type = 3,
                    imageUrl = bean?.cardUrl.orEmpty(),
                    onSavaCache = { path -> shareToSns(provider, bean, data, path) }
                )
            }
        }
    }

    private fun shareToSns(
        provider: SnsShareGenerator.Provider,
        bean: TagAiGenerateGalleryBean?,
        data: ShareCardItemData,
        path: String
    ) {
        // The share is reported only when shareWith returns true, so a share that could not start
        // sends no report.
        if (SnsShareGenerator.shareWith(
                provider, "",
                StringUtil.getFormattedString(R.string.pulse_tag_share_sns_content, pulseTagUrl), path
            )
        ) {
            reportShare(bean, data.type)
        }
    }

    private fun reportShare(bean: TagAiGenerateGalleryBean?, type: Int) {
        viewModel.submitShareAction(bean?.id, getShareChannelName(type))
    }

    private fun sendToGroup(imagePath: String, groupInfo: GroupInfo) {
        showGroupShareDialog(groupInfo, imagePath)
    }

    private fun sendToUser(imagePath: String, userInfo: SearchUserInfo, timeStamp: Long) {
        showUserShareDialog(userInfo, imagePath)
    }

    /**
     * Opens the channel picker; a picked group or user leads to a preview dialog built from the
     * same cached image path.
     */
    private fun showSendDialog(imagePath: String) {
        activity?.let {
            ShareChannelDialog2(
                it, 0, 1,
                { groupInfo -> sendToGroup(imagePath, groupInfo) },
                { userInfo, timeStamp -> sendToUser(imagePath, userInfo, timeStamp) }).show()
        }
    }

    /**
     * Sends the cached image with the optional text to the group's chat id and keeps the loading
     * overlay until one of the callbacks ends it.
     */
    private fun sendImageToGroup(groupInfo: GroupInfo, path: String, text: String?) {
        showLoading()
        MessageSender.sendMessageInternal(
            groupInfo.tencentGroupId.nullToEmpty(), true, groupInfo.groupName, ImageShareMessageData(path), text,
            onSuccess = {
                hideLoading()
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            }, onFail = {
                hideLoading()
                SnackbarHelper.showWarning(it.errorMsg)
            }
        )
    }

    /**
     * Same as the group send, but addressed by the user id as a string and with an empty name.
     */
    private fun sendImageToUser(userInfo: PulseUserInfo, path: String, text: String?) {
        showLoading()
        MessageSender.sendMessageInternal(
            userInfo.userId.toString(), false, "", ImageShareMessageData(path), text,
            onSuccess = {
                hideLoading()
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            }, onFail = {
                hideLoading()
                SnackbarHelper.showWarning(it.errorMsg)
            }
        )
    }

    private fun showGroupShareDialog(data: GroupInfo, path: String) {
        activity?.let { activity ->
            PictureShareTargetDialog(activity, path, GroupShareMessage(data), 2) {
                sendImageToGroup(data, path, it)
            }.show()
        }
    }

    private fun showUserShareDialog(data: PulseUserInfo, path: String) {
        activity?.let { activity ->
            PictureShareTargetDialog(activity, path, UserShareMessage(data), 2) {
                sendImageToUser(data, path, it)
            }.show()
        }
    }

    /**
     * The dialog gets the quote and fee check computed in the earlier steps; confirming starts the
     * wallet signing, cancelling simply dismisses and leaves mintSignature set.
     */
    private fun showMintConfirmDialog(
        gasFee: Double,
        price: Double,
        decimal: Int,
        myBalance: Boolean
    ) {
        MintTagOnchainDialog.newInstance(gasFee, price, decimal, myBalance).run {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
            show(this@TagAiCollectionListFragment.childFragmentManager, "MintPulseTagOnchainDialog")
            // The listener is set after show(), so the dialog must not call it before it is
            // attached.
            callback = (object : ConfirmListener {
                override fun onConfirm() {
                    startNftMint()
                    this@run.dismiss()
                }

                override fun onCancel() {
                    this@run.dismiss()
                }
            })
        }
    }

    /**
     * Final mint step. It runs only when a signature was stored and an activity is attached, and
     * that activity must be an AppCompatActivity or the cast throws.
     */
    private fun startNftMint() {
        mintSignature?.run {
            activity?.let { activity ->
                val chainType = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
                val queryChain = chainType.orDefault("BASE")
                val matchedSmart = PulseWalletManager.getSmartWallets().firstOrNull {
                    queryChain.equals(it.chainName, true)
                }
                val chainName = matchedSmart?.chainName
                val contractAddress = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.contractAddress.orEmpty()
                // An empty voucher is turned into null, so signNftTransfer sees either a real
                // voucher or none.
                val paymentVoucher = mintSignature?.paymentVoucher.takeIf { !it.isNullOrEmpty() }
                showLoading()
                PulseWalletManager.signNftTransfer(
                    activity = activity as AppCompatActivity, chainName = chainName.orEmpty(), tokenId = mintSignature?.tokenId.orEmpty(), contractAddress = contractAddress, paymentVoucher,
                    onSuccess = { hash, bytes ->
                        onNftMintSuccess(hash, bytes)
                    }, onFail = {
                        onNftMintError(it)
                    }
                )
            }
        }
    }

    /**
     * Ends the loading overlay, picks the toast by voucher, then reports status 1 for the
     * signature's mint id, or 0 when there is none.
     */
    private fun onNftMintSuccess(result: String, pubKey: ByteArray) {
        hideLoading()
        LogUtil.log("TagAiCollectionListFragment-smartNftMint", "result: $result")
        // A null or empty voucher gets the plain minting toast. Any other voucher gets the cover
        // toast.
        if (mintSignature?.paymentVoucher.isNullOrEmpty()) {
            SnackbarHelper.showInfo(
                StringUtil.getFormattedString(R.string.pulse_minting_toast)
            )
        } else {
            SnackbarHelper.showInfo(
                StringUtil.getFormattedString(R.string.pulse_minting_cover_toast)
            )
        }
        viewModel.tagNftMintUpdateStatus(mintSignature?.mintId ?: 0, 1)
    }

    /**
     * Shows a generic message on capable devices and the failure code elsewhere, then reports
     * status 6 for the same mint id.
     */
    private fun onNftMintError(it: SelnenorException) {
        hideLoading()
        if (DeviceCapabilities.isSupported()) {
            SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_mint_failed_push_title))
        } else {
            SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_failed) + " ${it.errorCode}")
        }
        viewModel.tagNftMintUpdateStatus(mintSignature?.mintId ?: 0, 6)
    }

    private fun initEvent() {
        // Only the "all" list reloads on the refresh event, without the overlay; a "minted" list
        // is left as it is.
        observeEventTyped("event_path_refresh_tag_ai_collection_list", Int::class.java) {
            if (listType == "all") loadAiGenerateGallery(false)
        }
        // Each card tap builds a new dialog; all of its callbacks dismiss it and route to sharing,
        // minting or image handling.
        adapter?.itemClickListener = (object : TagAiGalleryPositionListener {
            override fun onItemSelected(
                position: Int, bean: TagAiGenerateGalleryBean
            ) {
                activity?.let {
                    MintNftShareDialog.newInstance(bean, listType).run {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
                        show(this@TagAiCollectionListFragment.childFragmentManager, "ShareMintNFTCardPicDialog")
                        setShareListener(object : TagAiGalleryListener {
                            override fun onShareCard(selectBean: TagAiGenerateGalleryBean?, data: ShareCardItemData) {
                                showShareDialog(selectBean, data)
                                this@run.dismiss()
                            }

                            override fun onItemDelete(selectBean: TagAiGenerateGalleryBean?) {
                                // Starts the mint flow for this card; the overlay shown after the
                                // call stays until a mint step ends or fails.
                                selectedBean = selectBean
                                onMintRequested()
                                this@run.dismiss()
                                showLoading()
                            }

                            override fun onItemRetry(selectBean: TagAiGenerateGalleryBean?) {
                                this@run.dismiss()
                                (it as? BaseActivity)?.loadImageAndDispatch(
                                    type = 0,
                                    imageUrl = selectBean?.cardUrl.orEmpty(),
                                    imageId = selectBean?.id.orEmpty()
                                )
                            }

                            override fun onItemClick(selectBean: TagAiGenerateGalleryBean?) {
                                this@run.dismiss()
                                (it as? BaseActivity)?.loadImageAndDispatch(
                                    type = 3,
                                    imageUrl = selectBean?.cardUrl.orEmpty(),
                                    onSavaCache = { path -> showSendDialog(path) }
                                )
                            }

                            override fun onItemLongClick(selectBean: TagAiGenerateGalleryBean?) {
                                this@run.dismiss()
                                (it as? BaseActivity)?.loadImageAndDispatch(
                                    type = 1,
                                    imageUrl = selectBean?.cardUrl.orEmpty()
                                )
                            }
                        })
                    }
                }
            }
        })
        // The empty-state link opens the tag page in a browser, and does nothing if the fragment
        // is detached.
        binding?.emptyGoTv?.set2Click {
            activity?.let {
                AppInstallChecker.openInBrowser(it, pulseTagUrl)
            }
        }
    }

    private fun onMintRequested() {
        onMintClicked()
    }

    /**
     * First mint step: with no cached mint config the asset settings are queried first, and only
     * their success continues to the gas step; a failure hides the overlay and shows the message
     * if there is one.
     */
    private fun onMintClicked() {
        PulseWalletManager.run {
            if (getMintNftConfig() == null) {
                queryAssetSettings(callback = object : SelnenorCallback<WalletAssetConfigBean> {
                    override fun onSuccess(t: WalletAssetConfigBean?) {
                        fetchGasFee()
                    }

                    override fun onFailure(exception: SelnenorException?) {
                        hideLoading()
                        exception?.errorMsg?.let { msg -> SnackbarHelper.showWarning(msg) }
                    }
                })
            } else {
                fetchGasFee()
            }
        }
    }

    /**
     * Second mint step. It takes the gas suggestion of the mint chain.
     */
    private fun fetchGasFee() {
        // Takes the first configured mint chain, "BASE" by default, and passes "--" when no smart
        // wallet matches it.
        val chainType = PulseWalletManager.getMintNftConfig()?.WEBX?.firstOrNull()?.chainNameEnum
        val queryChain = chainType.orDefault("BASE")
        val matchedChain = PulseWalletManager.getSmartWallets().find {
            queryChain.equals(it.chainName, true)
        }
        val chainName = matchedChain?.chainName ?: "--"
        PulseWalletManager.getGasSuggestion(
            chainName, WalletRequests.FeeCallback(onSuccess = {
                applyNftMintGasFee(it.toDouble())
            }, onFail = { exception ->
                handleMintError(exception)
            })
        )
    }

    /**
     * Third mint step: stores the fee in the field, since the balance check and confirm dialog
     * read it later, then goes on to the quote.
     */
    private fun applyNftMintGasFee(gasFee: Double) {
        LogUtil.log(tag = "TagAiCollectionListFragment-getNftMintGasFee", "getNftMintGasFee: $gasFee")
        this@TagAiCollectionListFragment.gasFee = gasFee
        fetchTokenPrice()
    }

    /**
     * Ends the gas step's failure with the same message rules as the other mint errors.
     */
    private fun handleMintError(it: SelnenorException) {
        hideLoading()
        if (DeviceCapabilities.isSupported()) {
            SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.pulse_mint_failed_push_title))
        } else {
            SnackbarHelper.showWarning("${it.errorCode} ${it.errorMsg}")
        }
    }

    /**
     * A null response changes nothing. Null or empty rows show the empty view and hide the list
     * and title; in every non-null case the adapter gets the rows as a new mutable list, or null.
     */
    private fun updateGalleryList(response: TagAiGenerateGalleryListBean?) {
        if (response == null) return
        val hasData = response.rows?.isNotEmpty() == true
        if (hasData) {
            binding?.emptyView?.hide()
            binding?.refreshLayout?.show()
            binding?.tagTitle?.show()
        } else {
            binding?.emptyView?.show()
            binding?.refreshLayout?.hide()
            binding?.tagTitle?.hide()
        }
        adapter?.setNewInstance(response.rows?.toMutableList())
    }
}
