/*
 * Shows a bottom sheet with the routed user's avatar, masked address, nickname and a QR code that
 * encodes a profile deep link, above a row of share targets. onCreate injects userInfo through
 * ARouter and finishes at once when it is missing. Otherwise it builds the views, fills the
 * adapter with seven targets and slides the sheet in. A tapped target is routed by its type to
 * in-app chat, to the square post screen or to one of five external providers. Every share path
 * except saving goes through ensureImageUploaded, which captures layoutContent and reuses the
 * uploaded URL while it stays valid.
 */
package com.selnenor.pulse.ui.social.personal

import android.app.Activity
import com.selnenor.pulse.ui.social.share.dialog.ItemData
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivitySharePersonalQrCodePicGenearateBinding
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetLocalSelBinding
import com.selnenor.pulse.ui.settings.share.internal.BaseShareActivity
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.messenger.bean.ImageShareMessageData
import com.selnenor.pulse.ui.social.share.bean.NoShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.dialog.ShareChannelDialog2
import com.selnenor.pulse.ui.social.share.dialog.PictureShareTargetDialog
import com.calnotro.lib.model.router.RouterJumpPulseProfileBean
import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.common.util.ktx.launchInActivity
import analytics.Tracker
import app.chat.send.MessageSender
import click.onSingleClick
import dimension.dp
import app.util.NumberFormatter
import androidx.core.graphics.drawable.toBitmap
import image.loadImage
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.createQrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import social.redpacket.RedPacketShareHelper
import share.SnsShareGenerator
import share.SnsShareGenerator.Provider
import app.base.GroupShareMessage
import app.base.UserShareMessage
import app.ui.SnackbarHelper
import validation.ImageUrlValidator
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This activity generates the picture for user sharing
 */
@NBSInstrumented
@Route(path = "/user/SharePersonalQrCodePicGenerateActivity")
class SharePersonalQrCodePicGenerateActivity : BaseShareActivity() {

    companion object

    /**
     * A share target row: type picks the branch in handleShareClick, channelName and providerFor,
     * icon is a drawable resource and name is the label shown.
     */
    data class ItemData(val type: Int, val icon: Int, val name: String)

    /**
     * Set in onCreate only after the null check on userInfo has passed.
     */
    private var cachedUserInfo: SocialUserInfo? = null

    /**
     * Assigned in onCreate after the userInfo check, so any member that touches the views must run
     * after that point or lateinit throws.
     */
    private lateinit var binding: ActivitySharePersonalQrCodePicGenearateBinding

    /**
     * Deep-link prefix; generateQrCode appends the URL-encoded JSON params to it before encoding
     * the QR.
     */
    private var shareUrl = "pulse://jumpPulseProfile?params="

    /**
     * Remote URL of the captured share image; it stays empty until the first successful upload and
     * is then reused by ensureImageUploaded.
     */
    private var uploadedImageUrl = ""

    /**
     * Filled by the generated ARouter injector from the intent extra with this key; onCreate
     * finishes the activity if it is still null.
     */
    @Autowired(name = "router_param_profile_info_bean")
    @JvmField
    var userInfo: SocialUserInfo? = null

    /**
     * Adapter for the share target row; it binds each ItemData to an inflated item view, and item
     * clicks are wired in setupListeners.
     */
    private val shareAdapter = object :
        ViewBindingAdapter<AdapterRedPacketShareTargetLocalSelBinding, ItemData>(this) {
        private fun bindItem(
            binding: AdapterRedPacketShareTargetLocalSelBinding,
            socialTypeEntity: ItemData
        ) {
            binding.tvName.text = socialTypeEntity.name
            binding.ivImg.setImageResource(socialTypeEntity.icon)
            binding.tvName.setTextColor(
                getColor(R.color.pulse_text1)
            )
        }

        // Inflates with attachToRoot false so the RecyclerView can attach the item view itself.
        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetLocalSelBinding =
            AdapterRedPacketShareTargetLocalSelBinding.inflate(
                LayoutInflater.from(this@SharePersonalQrCodePicGenerateActivity), parent, false,
            )

        override fun onBindHolder(binding: AdapterRedPacketShareTargetLocalSelBinding, item: ItemData) {
            bindItem(binding, item)
        }
    }

    /**
     * Builds the profile deep link and renders it as a QR bitmap. The link is shareUrl plus the
     * URL-encoded JSON of a RouterJumpPulseProfileBean, and a missing userInfo falls back to user
     * id 0. The bitmap is then posted to ivQrCode.
     */
    private fun generateQrCode() {
        launchInActivity {
            val jumpPulseProfileBean =
                RouterJumpPulseProfileBean(userInfo?.userId ?: 0, "Scan")
            val value =
                Gson().toJson(jumpPulseProfileBean)
            // Encoding makes the JSON braces, quotes and colons safe inside the query parameter.
            val params = URLEncoder.encode(value, "UTF-8")
            shareUrl += params
            // Converts 215 dp to pixels so the bitmap matches the screen density; the same value
            // serves as both width and height.
            val dimens = 215f.dpToPx()
            // Black rounded modules on a white background
            val options = createQrVectorOptions {
                colors {
                    dark = QrVectorColor.Solid(Color.BLACK)
                }
                shapes {
                    darkPixel = QrVectorPixelShape.RoundCorners(0.5f)
                    ball = QrVectorBallShape.RoundCorners(0.25f)
                    frame = QrVectorFrameShape.RoundCorners(0.25f)
                }
                background {
                    color = QrVectorColor.Solid(Color.WHITE)
                }
                padding = 0.1f
            }
            val qrcode_bmp = QrCodeDrawable(
                QrData.Text(shareUrl),
                options
            ).toBitmap(dimens, dimens)
            // Setting the bitmap touches a view, so this switches to the main dispatcher whatever
            // dispatcher launchInActivity used.
            withContext(Dispatchers.Main) {
                binding.ivQrCode.setImageBitmap(qrcode_bmp)
            }
        }
    }

    private fun setupRecycler() {
        // RecyclerView keeps every decoration added, so calling this again would stack the 20 dp
        // spacing.
        binding.rvSharePic.addItemDecoration(SpacingItemDecoration(20f.dp, 20f.dp))
        binding.rvSharePic.adapter = shareAdapter
    }

    /**
     * Loads the avatar twice, as a 36 dp header image and a 71 dp image on ivAvtarCenter, and both
     * fall back to the default profile drawable. An empty string is passed when userInfo or its
     * URL is null. The address is masked through NumberFormatter, and both text fields show "--"
     * when data is missing.
     */
    private fun setupUserInfo() {
        val avatarSizeDp = 36f
        val qrCenterSizeDp = 71f
        binding.ivAvtar.loadImage(
            userInfo?.profileUrl ?: "",
            avatarSizeDp.dpToPx(),
            avatarSizeDp.dpToPx(),
            R.drawable.svg_ic_group_profile_default
        )
        binding.ivAvtarCenter.loadImage(
            userInfo?.profileUrl ?: "",
            qrCenterSizeDp.dpToPx(),
            qrCenterSizeDp.dpToPx(),
            R.drawable.svg_ic_group_profile_default
        )
        binding.addressTv.text = userInfo?.pulseAddress?.let { NumberFormatter.maskAddress(it) }
            ?: "--"
        binding.tvName.text = userInfo?.nickName ?: "--"
    }

    /**
     * Logs a share-icon click under the share_red_packet element, with pic_select naming the
     * chosen target.
     */
    private fun trackShareClick(type: String) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf("pic_select" to type)
        )
    }

    /**
     * Same event as trackShareClick, plus pic_status set to "success" or "failure".
     */
    private fun trackShareResult(type: String, isSuccess: Boolean) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf("pic_select" to type, "pic_status" to if (isSuccess) "success" else "failure")
        )
    }

    /**
     * Captures layoutContent through the base saveImage; no upload is involved.
     */
    private fun saveShare() {
        trackShareClick("save_pic")
        saveImage(binding.layoutContent)
    }

    /**
     * Opens the channel picker; picking a group or a user opens the confirmation dialog for that
     * target with the same image URL. The second argument of the user callback is ignored.
     */
    private fun showShareDialog(imageUrl: String) {
        ShareChannelDialog2(
            this,
            -1,
            onGroupSelected = { data -> showGroupShareDialog(data, imageUrl) },
            onUserSelected = { data, _ -> showUserShareDialog(data, imageUrl) }
        ).show()
    }

    /**
     * Confirmation dialog for a group target in mode 1; a null message from the dialog becomes an
     * empty string before sending.
     */
    private fun showGroupShareDialog(data: GroupInfo, imageUrl: String) {
        PictureShareTargetDialog(
            context = this,
            path = imageUrl,
            target = GroupShareMessage(data),
            mode = 1,
            onSelected = { content -> sendGroupShare(data, imageUrl, content.orEmpty()) }
        ).show()
    }

    /**
     * Same as showGroupShareDialog, but it wraps the target in UserShareMessage and sends a direct
     * message.
     */
    private fun showUserShareDialog(data: PulseUserInfo, imageUrl: String) {
        PictureShareTargetDialog(
            context = this,
            path = imageUrl,
            target = UserShareMessage(data),
            mode = 1,
            onSelected = { content -> sendUserShare(data, imageUrl, content.orEmpty()) }
        ).show()
    }

    /**
     * Uploads first if needed, then shows the channel picker with the resulting URL.
     */
    private fun shareWithChannelDialog() {
        ensureImageUploaded { imageUrl -> showShareDialog(imageUrl) }
    }

    /**
     * Opens the square post screen with request code 1000 and passes the uploaded image as a
     * NoShareImageExtraInfo with empty text.
     */
    private fun sendToSquare() {
        ensureImageUploaded { imageUrl ->
            SocialCastPostActivity.launchWithExtra(
                this,
                1000,
                NoShareImageExtraInfo(
                    EditImageBean(imageUrl),
                    ""
                )
            )
        }
    }

    /**
     * Sends the image to a group: the true flag and the group name go with the Tencent group id,
     * which becomes empty when null. The loading indicator shown here is dismissed by whichever
     * callback fires.
     */
    private fun sendGroupShare(data: GroupInfo, imageUrl: String, content: String) {
        showLoading()
        MessageSender.sendMessageInternal(
            data.tencentGroupId.nullToEmpty(),
            true,
            data.groupName,
            ImageShareMessageData(imageUrl),
            content,
            { onGroupShareSuccess() },
            { onGroupShareFailure(it) }
        )
    }

    /**
     * Records a successful group share, hides loading and confirms with a snackbar.
     */
    private fun onGroupShareSuccess() {
        trackShareResult("group", true)
        dismissLoading()
        SnackbarHelper.showSuccess(getString(R.string.pulse_wallet_sent_successfully))
    }

    /**
     * Tracks the failure, then shows the exception's errorMsg as a warning.
     */
    private fun onGroupShareFailure(exception: SelnenorException) {
        trackShareResult("group", false)
        dismissLoading()
        SnackbarHelper.showWarning(exception.errorMsg)
    }

    /**
     * Direct-message counterpart: it passes the user id as a string, false and an empty name.
     * Loading is dismissed in onDmShareSuccess or onDmShareFailure.
     */
    private fun sendUserShare(data: PulseUserInfo, imageUrl: String, content: String) {
        showLoading()
        MessageSender.sendMessageInternal(
            data.userId.toString(),
            false,
            "",
            ImageShareMessageData(imageUrl),
            content,
            { onDmShareSuccess() },
            { onDmShareFailure(it) }
        )
    }

    private fun onDmShareSuccess() {
        trackShareResult("dm", true)
        dismissLoading()
        SnackbarHelper.showSuccess(getString(R.string.pulse_wallet_sent_successfully))
    }

    private fun onDmShareFailure(exception: SelnenorException) {
        trackShareResult("dm", false)
        dismissLoading()
        SnackbarHelper.showWarning(exception.errorMsg)
    }

    /**
     * Reports an external share with the label from channelName; both result callbacks are empty,
     * so its outcome is not shown to the user.
     */
    private fun shareToChannel(type: Int) {
        val context = mapOf("channel" to channelName(type))
        RedPacketShareHelper.postRedPacketShare(
            context,
            { },
            { }
        )
    }

    /**
     * Seven targets in display order: types 1 and 2 are in-app, and types 3 to 7 map to providers
     * in providerFor.
     */
    private fun initData() {
        val data = listOf(
            ItemData(1, R.drawable.svg_ic_de_chat, getString(R.string.pulse_dechat)),
            ItemData(2, R.drawable.svg_ic_share_cast, getString(R.string.pulse_square)),
            ItemData(3, R.drawable.ic_social_twitter, "x"),
            ItemData(4, R.drawable.ic_social_telegram, "Telegram"),
            ItemData(5, R.drawable.ic_social_whatsapp, "WhatsApp"),
            ItemData(6, R.drawable.ic_social_facebook, "Facebook"),
            ItemData(7, R.drawable.ic_social_reddit, "Reddit"),
        )
        shareAdapter.setData(data)
    }

    /**
     * All three read binding, so this must run after binding is inflated in onCreate.
     */
    private fun initView() {
        setupUserInfo()
        setupRecycler()
        generateQrCode()
    }

    /**
     * The empty click handler on layoutContent makes it consume taps, so taps on the card never
     * reach root. A tap on root outside the card finishes the activity, and so does hiding
     * layoutShare.
     */
    private fun setupListeners() {
        binding.layoutContent.onSingleClick { }
        binding.root.onSingleClick { finish() }
        shareAdapter.setOnItemClickListener { _, item ->
            handleShareClick(item)
        }
        binding.layoutShare.onHidden = {
            finish()
        }
    }

    /**
     * Routes by ItemData.type: 0 saves, 1 opens in-app chat sharing, 2 posts to the square, and
     * any other value tries an external provider.
     */
    private fun handleShareClick(shareItem: ItemData) {
        when (shareItem.type) {
            0 -> saveShare()
            1 -> shareWithChannelDialog()
            2 -> sendToSquare()
            else -> handlerChannelShare(shareItem)
        }
    }

    /**
     * Label passed to postRedPacketShare; unknown types give an empty string.
     */
    private fun channelName(type: Int): String = when (type) {
        2 -> "pulse_square"
        3 -> "twitter"
        4 -> "telegram"
        5 -> "whatsapp"
        6 -> "facebook"
        7 -> "reddit"
        else -> ""
    }

    /**
     * Types outside 3..7 yield null, which makes handlerChannelShare return before any upload.
     */
    private fun providerFor(type: Int): Provider? = when (type) {
        3 -> SnsShareGenerator.twitterProvider
        4 -> SnsShareGenerator.telegramProvider
        5 -> SnsShareGenerator.whatsappProvider
        6 -> SnsShareGenerator.facebookProvider
        7 -> SnsShareGenerator.redditProvider
        else -> null
    }

    /**
     * For a type backed by a provider, this uploads if needed and hands the image URL to
     * SnsShareGenerator with an empty title and link. It reports to RedPacketShareHelper only when
     * that call returns true. The click is tracked in both cases, labelled "twitter" for type 3
     * and with the provider's name otherwise.
     */
    fun handlerChannelShare(shareItem: ItemData) {
        val provider = providerFor(shareItem.type) ?: return
        ensureImageUploaded { imageUrl ->
            val success = SnsShareGenerator.shareWith(
                provider = provider,
                title = "",
                link = "",
                path = imageUrl
            )
            if (success) shareToChannel(shareItem.type)
            trackShareClick(if (shareItem.type == 3) "twitter" else provider.name)
        }
    }

    /**
     * Reuses uploadedImageUrl when it is non-empty and passes ImageUrlValidator. Otherwise it
     * captures layoutContent with the base shareImage and caches the URL on success. On failure it
     * shows an error snackbar, and onSuccess is never called. Loading is shown only on the upload
     * path.
     */
    private fun ensureImageUploaded(onSuccess: (String) -> Unit) {
        if (uploadedImageUrl.isNotEmpty() && ImageUrlValidator.isValid(uploadedImageUrl)) {
            onSuccess(uploadedImageUrl)
            return
        }
        showLoading()
        shareImage(binding.layoutContent, { imageUrl ->
            dismissLoading()
            uploadedImageUrl = imageUrl
            onSuccess(imageUrl)
        }, {
            dismissLoading()
            SnackbarHelper.showErrorRes(R.string.FundsFailed)
        })
    }


    /**
     * Order matters here: the orientation change comes before super.onCreate, injection comes
     * before userInfo is read, and the early return still closes the instrumentation span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this@SharePersonalQrCodePicGenerateActivity)
        // Runs only on API level 26 exactly; any reflection error is swallowed and creation
        // continues.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Clear the requested screen orientation through reflection on API 26
            try {
                val activityInfo = Activity::class.java.getDeclaredField("mActivityInfo")
                activityInfo.isAccessible = true
                val info = activityInfo[this] as ActivityInfo
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                activityInfo.isAccessible = false
            } catch (ignored: Throwable) {
            }
        }
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Without a profile there is nothing to draw, so the activity closes before binding is
        // inflated.
        val currentUser = userInfo ?: run {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }
        cachedUserInfo = currentUser
        binding = ActivitySharePersonalQrCodePicGenearateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        initData()
        setupListeners()
        // The sheet slides in from the bottom once the content is set.
        val bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        binding.layoutShare.startAnimation(bottomInAnim)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Touch and key events are reported to instrumentation before normal dispatch, and the return
     * values come unchanged from super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each lifecycle override brackets its super call with begin and end hooks; onStop reports
     * once, before super.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
