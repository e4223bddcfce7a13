/*
 * Shows a bottom share panel for a one-yuan raffle card, with a QR code, the user's referral code
 * and a row of share targets. routerBean selects the card: type 0 is the banner, type 1 the win
 * card. onCreate injects routerBean through ARouter, initView styles the card and attaches the
 * adapter, initData fills nine targets, and setupListeners routes item taps by ItemData.type.
 * Chat, cast and social-app targets first call ensureShareLink, which renders layoutContent to an
 * image file once and caches its path. A social-app share reports its channel to the server only
 * when the share call returns true.
 */
package com.selnenor.pulse.ui.social.share.dialog

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.createQrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityShareOneYuanLuckyDrawBinding
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetLocalSelBinding
import com.selnenor.pulse.ui.settings.share.internal.BaseShareActivity
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.messenger.bean.ImageShareMessageData
import com.selnenor.pulse.ui.social.share.bean.JackPotShareImageExtraInfo
import com.calnotro.common.util.ktx.launchIoInActivity
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setMarginBottom
import com.calnotro.common.util.ktx.setStyle
import com.calnotro.core.utils.util.ResUtil
import com.calnotro.lib.model.router.RouterOneYuanLuckyDrawBean
import com.calnotro.lib.model.user.PulseUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base.GroupShareMessage
import app.base.UserShareMessage
import app.ui.SnackbarHelper
import app.user.UserManager
import app.ext.copyToClipboard
import share.SnsShareGenerator
import social.redpacket.RedPacketShareHelper
import click.addClickListener
import storage.FileUtils
import display.DisplayUtil
import app.chat.send.MessageSender
import analytics.Tracker

@Route(path = "/user/ShareOneYuanLuckyDrawActivity")
class ShareOneYuanLuckyDrawActivity : BaseShareActivity() {

    /**
     * Assigned in onCreate before initView; because it is lateinit, touching it any earlier
     * throws.
     */
    private lateinit var binding: ActivityShareOneYuanLuckyDrawBinding

    /**
     * Filled during ARouter.inject in onCreate. If it stays null, the type checks below match
     * neither 0 nor 1.
     */
    @Autowired(name = "router_param_one_yuan_lucky_draw_bean")
    @JvmField
    var routerBean: RouterOneYuanLuckyDrawBean? = null

    /**
     * One share target: type picks the tap action in setupListeners and the label colour in the
     * adapter.
     */
    data class ItemData(
        val type: Int,
        val icon: Int,
        val name: String,
    )

    /**
     * Text encoded in the QR code, set on the IO thread from routerBean.copyLink, or empty when
     * that is null.
     */
    private var shareLink = ""
    /**
     * Path of the last rendered share image; ensureShareLink reuses it only while that file still
     * exists.
     */
    private var cachedReferralLink = ""

    private val shareTargetAdapter = ShareTargetAdapter()

    /**
     * Types 4 to 8 map to social-app providers; any other type returns null, and shareItem then
     * stops without doing anything.
     */
    private fun getShareChannelByType(type: Int): SnsShareGenerator.Provider? {
        return when (type) {
            4 -> SnsShareGenerator.twitterProvider
            5 -> SnsShareGenerator.telegramProvider
            6 -> SnsShareGenerator.whatsappProvider
            7 -> SnsShareGenerator.facebookProvider
            8 -> SnsShareGenerator.redditProvider
            else -> null
        }
    }

    inner class ShareTargetAdapter : ViewBindingAdapter<AdapterRedPacketShareTargetLocalSelBinding, ItemData>(this@ShareOneYuanLuckyDrawActivity) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetLocalSelBinding {
            return AdapterRedPacketShareTargetLocalSelBinding.inflate(
                LayoutInflater.from(this@ShareOneYuanLuckyDrawActivity),
                parent,
                false
            )
        }

        /**
         * Types 0 to 2 (save, copy, chat) use the normal colour; types 3 to 8, whose labels can
         * show the bonus, use green.
         */
        override fun onBindHolder(binding: AdapterRedPacketShareTargetLocalSelBinding, data: ItemData) {
            binding.tvName.text = data.name
            binding.ivImg.setImageResource(data.icon)

            when (data.type) {
                0, 2, 1 -> {
                    binding.tvName.setTextColor(getColor(R.color.pulse_text1))
                }

                else -> {
                    binding.tvName.setTextColor(getColor(R.color.pulse_green1))
                }
            }
        }
    }

    private fun initData() {
        // When points is positive, types 3 to 8 show the bonus instead of their name, so points 5
        // gives "+5"; zero or less keeps the names.
        val points = SocialCastManager.getInstance().castConfig.oneYuanRaffleSharePoints
        val textPoint = String.format("+%s", points)
        // These type numbers are also matched in setupListeners, the adapter,
        // getShareChannelByType and getChannelName, so all of them must change together.
        shareTargetAdapter.setData(
            listOf(
                ItemData(0, R.drawable.svg_ic_down, getString(R.string.pulse_save_pic)),
                ItemData(1, R.drawable.svg_ic_copy_link, getString(R.string.pulse_share_copy_link)),
                ItemData(2, R.drawable.svg_ic_de_chat, getString(R.string.pulse_dechat)),
                ItemData(3, R.drawable.svg_ic_share_cast, if (points > 0) textPoint else getString(R.string.pulse_square)),
                ItemData(4, R.drawable.ic_social_twitter, if (points > 0) textPoint else "x"),
                ItemData(5, R.drawable.ic_social_telegram, if (points > 0) textPoint else "Telegram"),
                ItemData(6, R.drawable.ic_social_whatsapp, if (points > 0) textPoint else "WhatsApp"),
                ItemData(7, R.drawable.ic_social_facebook, if (points > 0) textPoint else "Facebook"),
                ItemData(8, R.drawable.ic_social_reddit, if (points > 0) textPoint else "Reddit"),
            )
        )
    }

    private fun loadQrCode() {

        // The bitmap is built off the main thread, and only its assignment to ivQrCode switches to
        // Dispatchers.Main, where views may be touched.
        launchIoInActivity {
            shareLink = routerBean?.copyLink ?: ""
            val size = 43.dpToPx()
            val options = createQrVectorOptions {
                colors {
                    dark = QrVectorColor.Solid(Color.BLACK)
                }
                shapes {
                    darkPixel = QrVectorPixelShape.RoundCorners(0.5f)
                }
                background {
                    color = QrVectorColor.Solid(Color.WHITE)
                }
                padding = 0.1f
            }
            val bitmap = QrCodeDrawable(QrData.Text(shareLink), options).toBitmap(size, size)
            withContext(Dispatchers.Main) {
                binding.ivQrCode.setImageBitmap(bitmap)
            }
        }
    }

    private fun setupShareList() {
        binding.rvSharePic.addItemDecoration(
            SpacingItemDecoration(DisplayUtil.dp2px(20f), DisplayUtil.dp2px(20f))
        )
        binding.rvSharePic.adapter = shareTargetAdapter
    }

    private fun trackSharePicClick(
        picSelect: String,
    ) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf(
                "pic_select" to picSelect,
            )
        )
    }

    private fun trackShareResult(picSelect: String, isSuccess: Boolean) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf(
                "pic_select" to picSelect,
                "pic_status" to (if (isSuccess) "success" else "failure")
            )
        )
    }

    private fun initView() {
        // Any type other than 0 or 1, or a null routerBean, leaves the layout's own background and
        // text.
        if (routerBean?.type == 0) {
            binding.shareBigPic.setBackgroundResource(R.drawable.ic_shara_one_yuan_lucky_draw)
            binding.shareContent.text = StringUtil.getFormattedString(R.string.pulse_jackpot_banner_tile)
            binding.shareContent.setStyle()
            binding.shareContent.setTypeface(ResourcesCompat.getFont(this, R.font.manrope), Typeface.BOLD)
            binding.shareContent.setMarginBottom(24.dpToPx())

        } else if (routerBean?.type == 1) {
            binding.shareBigPic.setBackgroundResource(R.drawable.ic_shara_one_yuan_lucky_draw_win)
            // The size and a plain typeface are set first; the gilroyheavy font assigned at the
            // end replaces that typeface, so it must stay last.
            binding.shareContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
            binding.shareContent.setTypeface(null, Typeface.NORMAL)
            val sIphone = StringUtil.getFormattedString(R.string.pulse_jackpot_win_share_iPhone)
            binding.shareContent.text = StringUtil.getFormattedString(R.string.pulse_jackpot_win_share1)
            // Colours the sIphone string inside the win text yellow, matching case exactly; this
            // must run after the text is set.
            binding.shareContent.colorPart(ResUtil.getColor(R.color.pulse_yellow_2), sIphone, ignoreCase = false)
            binding.shareContent.setMarginBottom(11.dpToPx())
            binding.shareContent.typeface = ResourcesCompat.getFont(this, R.font.gilroyheavy)
        }
        // Set for every card type; a null referralCode shows "--" after the full-width colon.
        binding.invitationCode.text = StringUtil.getFormattedString(R.string.pulse_invitation_code) +
                "：" +
                (UserManager.currentUserInfo.referralCode ?: "--")

        // The adapter is attached here, before initData in onCreate supplies the items.
        setupShareList()
        loadQrCode()
    }

    private fun setupListeners() {
        // The empty listener consumes taps on the card so they never reach root, whose tap closes
        // the activity.
        binding.layoutContent.addClickListener {}
        binding.root.addClickListener { finish() }
        // Types 0 to 3 have their own actions; every other type goes to shareItem.
        shareTargetAdapter.setOnItemClickListener { holder, data ->
            when (data.type) {
                0 -> saveShareImage()
                1 -> copyShareLink()
                2 -> shareToChat()
                3 -> shareToCast()
                else -> shareItem(data)
            }
        }
        // The activity also closes when the share panel reports that it has been hidden.
        binding.layoutShare.onHidden = {
            finish()
        }
    }

    /**
     * After a group or user is picked, a confirm dialog opens for that target with the same image
     * path; the user callback's second argument is ignored.
     */
    private fun showShareTargetPicker(path: String) {
        ShareChannelDialog2(
            this@ShareOneYuanLuckyDrawActivity, -1,
            onGroupSelected = { groupInfo ->
                showGroupShareConfirm(groupInfo, path)
            }, onUserSelected = { userInfo, _ ->
                showUserShareConfirm(userInfo, path)
            }
        ).show()
    }

    private fun saveShareImage() {
        trackSharePicClick("save_pic")
        // saveImage receives layoutContent directly and does not use the cached image path.
        saveImage(binding.layoutContent)
    }

    private fun shareToChat() {
        ensureShareLink { link ->
            showShareTargetPicker(link)
        }
    }

    private fun shareToCast() {
        // Type 0 uses the banner title; every other value, including a null routerBean, uses the
        // win text.
        val title = if (routerBean?.type == 0) {
            StringUtil.getFormattedString(R.string.pulse_jackpot_banner_tile)
        } else {
            StringUtil.getFormattedString(R.string.pulse_jackpot_win_share1)
        }
        ensureShareLink { link ->
            openCastPost(title, link)
        }
    }

    private fun showGroupShareConfirm(groupInfo: GroupInfo, path: String) {
        // The dialog's callback supplies content, which sendToGroup sends along with the image.
        PictureShareTargetDialog(
            this,
            path,
            GroupShareMessage(groupInfo),
            1
        ) { content ->
            sendToGroup(groupInfo, path, content)
        }
            .show()
    }

    private fun showUserShareConfirm(userInfo: PulseUserInfo, path: String) {
        PictureShareTargetDialog(this, path, UserShareMessage(userInfo), 1) { content ->
            sendToUser(userInfo, path, content)
        }
            .show()
    }

    private fun sendToGroup(groupInfo: GroupInfo, path: String, content: String?) {
        // Loading stays up until one of the two callbacks runs; each dismisses it, records the
        // result and shows a snackbar.
        showLoading()
        MessageSender.sendMessageInternal(
            groupInfo.tencentGroupId.orEmpty(),
            true,
            groupInfo.groupName,
            ImageShareMessageData(path),
            content,
            {
                trackShareResult("group", isSuccess = true)
                dismissLoading()
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            },
            {
                trackShareResult("group", isSuccess = false)
                dismissLoading()
                SnackbarHelper.showWarning(it.errorMsg)
            })
    }

    private fun sendToUser(userInfo: PulseUserInfo, path: String, content: String?) {
        showLoading()
        MessageSender.sendMessageInternal(
            userInfo.userId.toString(),
            false,
            "",
            ImageShareMessageData(path),
            content,
            {
                trackShareResult("dm", isSuccess = true)
                dismissLoading()
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            },
            {
                trackShareResult("dm", isSuccess = false)
                dismissLoading()
                SnackbarHelper.showWarning(it.errorMsg)
            })
    }

    fun shareItem(data: ItemData) {
        // A type with no provider ends here, before any image is rendered or any event is logged.
        val provider = getShareChannelByType(data.type) ?: return
        ensureShareLink { link ->
            val title = if (routerBean?.type == 0) {
                StringUtil.getFormattedString(R.string.pulse_jackpot_banner_tile)
            } else {
                StringUtil.getFormattedString(R.string.pulse_jackpot_win_share1)
            }
            // shareWith returns a Boolean; only true reports the channel, while the click below is
            // logged either way.
            val result = SnsShareGenerator.shareWith(provider, "", title, link)
            if (result) {
                reportShareChannel(data.type)
            }
            trackSharePicClick(
                if (data.type == 4) "twitter" else provider.name
            )
        }
    }

    private fun openCastPost(title: String, path: String) {
        val bean = EditImageBean(path)
        val raffleId = routerBean?.oneYuanRaffleId ?: 0L
        SocialCastPostActivity.launchWithExtra(
            this,
            1000,
            JackPotShareImageExtraInfo(
                bean,
                raffleId,
                title,
            )
        )
    }

    private fun copyShareLink() {
        trackSharePicClick("copy_link")
        // Nothing is copied when routerBean or copyLink is null, yet the click is still logged
        // above.
        routerBean?.copyLink?.let { it1 -> it1.copyToClipboard(this) }
    }

    /**
     * Posts the channel name and raffle id, using 0 when there is none. Both callbacks are empty,
     * so the user sees no outcome.
     */
    private fun reportShareChannel(type: Int) {
        val channel = getChannelName(type)

        RedPacketShareHelper.postRedPacketShare(
            mapOf(
                "channel" to channel,
                "oneYuanRaffleId" to (routerBean?.oneYuanRaffleId ?: 0L)
            ),
            onSuccess = {},
            onFail = {}
        )
    }

    /**
     * Unlisted types give an empty channel. Type 3 has a name even though shareToCast does not
     * report through here.
     */
    private fun getChannelName(type: Int): String {
        return when (type) {
            3 -> "pulse_square"
            4 -> "twitter"
            5 -> "telegram"
            6 -> "whatsapp"
            7 -> "facebook"
            8 -> "reddit"
            else -> ""
        }
    }

    // Resets the requested orientation through reflection before onCreate runs on API 26.
    private fun fixOrientationCrash() {
        // Any failure during the reflection is swallowed, leaving the activity info as it was.
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val info = field[this] as ActivityInfo
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (_: Throwable) {

        }
    }

    private fun ensureShareLink(onSuccess: (String) -> Unit) {
        // The cached path is reused only if it is non-empty and the file is still present;
        // otherwise layoutContent is rendered again through shareImage.
        if (cachedReferralLink.isNotEmpty() && FileUtils.isFileExists(cachedReferralLink)) {
            onSuccess(cachedReferralLink)
        } else {
            showLoading()
            shareImage(binding.layoutContent, {
                dismissLoading()
                cachedReferralLink = it
                // On failure onSuccess is never called, so the share action that asked for the
                // image simply stops after the warning.
                onSuccess(it)
            }, {
                dismissLoading()
                SnackbarHelper.showWarningRes(R.string.FundsFailed)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            fixOrientationCrash()
        }
        super.onCreate(savedInstanceState)

        // Injection must come before initView, which reads routerBean.type to choose the card.
        ARouter.getInstance().inject(this)
        binding = ActivityShareOneYuanLuckyDrawBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initView()
        initData()
        setupListeners()
        binding.layoutShare.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom))
    }

    companion object

}
