package com.selnenor.pulse.ui.social.personal

import address.maskAddress
import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.PermissionUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.databinding.ActivityPersonalQrCodeBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.common.CaptureActivity
import com.selnenor.pulse.ui.social.image.ImageShare
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import com.calnotro.common.base.NoViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchIoInActivity
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.lib.model.router.RouterJumpPulseProfileBean
import com.calnotro.lib.model.user.SocialUserInfo
import ext.onSingleClick
import ext.startsWithPrefix
import imaging.loadAvatar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.createQrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import pulse.router.RouterHelper
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import app.ui.SnackbarHelper
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@Route(path = "/user/PersonalQrCodeActivity")
class PersonalQrCodeActivity : BaseNewActivity<NoViewModel, ActivityPersonalQrCodeBinding>() {

    /**
     * Filled by the generated ISyringe from the intent extra with the same key; stays null until
     * ARouter.inject runs.
     */
    @JvmField
    @Autowired(name = "router_param_profile_info_bean")
    var userInfo: SocialUserInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_personal_qr_code

    /**
     * Holds the QR payload. generateQrCode appends the encoded parameters to this field in place,
     * so after that call it holds the full link rather than only the prefix.
     */
    @JvmField
    var jumpUrlPrefix: String = "pulse://jumpPulseProfile?params="

    override fun onInitData(savedInstanceState: Bundle?) {
        // This must run before any read of userInfo below; otherwise every field falls back to the
        // empty string, "--" or id 0.
        ARouter.getInstance().inject(this)
        binding.ivAvtar.loadAvatar(userInfo?.profileUrl ?: "", 36F.dpToPx(), 36F.dpToPx(), R.drawable.svg_ic_group_profile_default)
        binding.ivAvtarCenter.loadAvatar(userInfo?.profileUrl ?: "", 71F.dpToPx(), 71F.dpToPx(), R.drawable.svg_ic_group_profile_default)
        binding.addressTv.setText(userInfo?.pulseAddress?.maskAddress() ?: "--")
        binding.tvName.setText(userInfo?.nickName ?: "--")
        initToolbar()
        generateQrCode()
    }

    override fun initListeners() {
        setupPlaceholder()
    }

    override fun finish() {
        super.finish()
        // super.finish runs first, then the close animation slides the page out toward the top.
        overridePendingTransition(0, R.anim.slide_out_top)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws the page full screen with a cleared status bar colour.
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun setupPlaceholder() {}

    private fun initToolbar() {
        binding.toolbar.apply {
            setTitle(StringUtil.getFormattedString(R.string.pulse_my_qr_code))
            setLeftImage(AppCompatResources.getDrawable(this@PersonalQrCodeActivity, R.drawable.icon_qr_close))
            setUpLeftImage { onCloseClick() }
        }
        binding.qrSavePic.onSingleClick { onSavePicClick(it) }
        binding.qrScan.onSingleClick { onScanClick(it) }
        binding.qrShare.onSingleClick { onShareClick(it) }
    }

    private fun onCloseClick(): Boolean {
        finish()
        return false
    }

    fun onSavePicClick(view: View) {
        saveViewAsImage(binding.layoutContent)
    }

    fun generateQrCode() {
        launchIoInActivity {
            // A missing user or user id encodes as id 0. "Scan" is passed as the second argument
            // of the bean.
            val route5SwapData = RouterJumpPulseProfileBean(userInfo?.userId?: 0, "Scan")
            val json = Gson().toJson(route5SwapData)
            // The JSON is URL-encoded as UTF-8 so that its braces, quotes and colons survive as
            // one query value. For example, a `{` becomes `%7B`.
            jumpUrlPrefix += URLEncoder.encode(json, StandardCharsets.UTF_8.name())
            val size = 215f.dpToPx()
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
                // The padding value is passed to the QR library as the fraction 0.1f.
                padding = 0.1f
            }
            val params = QrData.Text(jumpUrlPrefix)
            val qrCodeImg = QrCodeDrawable(params, options)
            // The vector drawable is rasterised to a square bitmap, 215 dp converted to pixels on
            // each side.
            val qrCodeBitmap = qrCodeImg.toBitmap(size, size)
            // The bitmap is built on the IO dispatcher, but the ImageView may only be touched on
            // the main thread.
            withContext(Dispatchers.Main) {
                binding.ivQrCode.setImageBitmap(qrCodeBitmap)
            }
        }
    }

    fun requestCameraAndScan() {
        PermissionRequest.create(this)
            .add(Manifest.permission.CAMERA)
            .request(object : PermissionCallback {
                override fun onGranted() {
                    val request = ScanOptions()
                    // The scanner runs in the app's own CaptureActivity instead of the scanner
                    // library's default screen.
                    request.setCaptureActivity(CaptureActivity::class.java)
                    scanLauncher.launch(request)
                }

                override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
                    // On a denial, whether temporary or permanent, handling passes to
                    // PermissionUtil and no scan starts.
                    PermissionUtil.onPermissionDenied(this@PersonalQrCodeActivity)
                }
            })
    }

    fun onScanClick(view: View) {
        requestCameraAndScan()
    }

    /**
     * This is registered as a property initialiser so that it exists while the activity is being
     * constructed. The Activity Result API requires registration before the activity is started.
     */
    val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        onScanResult(result)
    }

    fun onScanResult(result: ScanIntentResult) {
        // A null or empty result, such as a scan the user backed out of, is silently ignored.
        if (!result.contents.isNullOrEmpty()) {
            handleScanResult(result.contents)
        }
    }

    fun handleScanResult(result: String) {
        val linkHandler = SocialLinkHandler
        val handled = linkHandler.handleDeepLink(this, result, "scan")
        if (handled) {
            return
        }
        if (result.startsWithPrefix("pulse://")) {
            RouterHelper.jumpToPage(this, result)
            return
        }
        val webUrlHandled = linkHandler.openWebUrl(this, result)
        if (!webUrlHandled) {
            SnackbarHelper.builderForActivity(this)
                .showInfoRes(R.string.pulse_invalid_qr_code)
        }
    }

    /**
     * Opens the share-picture page and hands it the same userInfo under the router key it expects.
     */
    fun onShareClick(view: View) {
        ARouter.getInstance().build("/user/SharePersonalQrCodePicGenerateActivity")
            .withParcelable("router_param_profile_info_bean", userInfo)
            .navigation()
    }

    /**
     * Captures the view into a new bitmap, passing a factor of 1f and ARGB_8888, which keeps an
     * alpha channel.
     */
    private fun captureViewBitmap(view: View): Bitmap {
        return ImageUtil2.captureView(view, 1f, Bitmap.Config.ARGB_8888)
    }

    private fun saveViewAsImage(contentView: View) {
        // The bitmap is produced only when ImageShare invokes createBitmap. The outcome arrives
        // through onSuccess with the saved file path, or through onFail.
        ImageShare.shareViewWithPermission(
            context = this,
            view = contentView,
            createBitmap = { captureViewBitmap(contentView) },
            onSuccess = { filePath -> onSaveSuccess(filePath) },
            onFail = { onSaveFailed() }
        )
    }

    fun onSaveSuccess(filePath: String) {
        SnackbarHelper.showInfoRes(R.string.shareSavedsuccessfully)
        launchInActivity {
            // Waits 800 ms before opening the share page, which leaves the success snackbar
            // visible briefly. The coroutine is tied to this activity.
            delay(800)
            ARouter.getInstance().build("/user/SharePersonalQrCodePicGenerateActivity")
                .withParcelable("router_param_profile_info_bean", userInfo)
                .navigation()
        }
    }

    fun onSaveFailed() {
        SnackbarHelper.showErrorRes(R.string.FundsFailed)
    }
}
