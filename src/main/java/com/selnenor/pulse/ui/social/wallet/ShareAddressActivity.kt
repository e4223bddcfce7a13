/*
 * Shows a share sheet for a wallet receiving address: a QR code of the address with a chain icon
 * as its logo, the masked address, a notice naming the chain, and a horizontal row of share
 * targets. A caller starts it through one of the two companion starters, which set the mode extra.
 * onCreate reads the extras into the fields and resolves the chain config and address, then
 * initView picks the chain layout or the coin layout. In both layouts the QR code is drawn only
 * once Glide finishes loading the chain icon, with a default coin icon used on failure. Row taps
 * either save the content view as an image or send a text to a social app; a tap outside the card,
 * hiding of the share panel or a sent share closes the screen.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import com.selnenor.pulse.ui.social.share.dialog.ItemData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.github.bririria.customqrgenerator.QrData
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.QrVectorColors
import com.github.bririria.customqrgenerator.vector.QrVectorLogo
import com.github.bririria.customqrgenerator.vector.QrVectorOptions
import com.github.bririria.customqrgenerator.vector.QrVectorShapes
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityShareAddressBinding
import com.selnenor.pulse.databinding.AdapterSocialShareItemNewBinding
import com.selnenor.pulse.ui.settings.share.internal.BaseShareActivity
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.receive.ReceiveTokenBean
import click.onClick
import app.config.ApiConfig
import dimension.dp
import app.ext.copyToClipboard
import ext.getParcelableExtraCompat
import ext.setForegroundColorForText
import app.ext.toSpannable
import app.util.maskString
import share.SnsShareGenerator

/**
 * 分享到 sns 中的Address 二维码弹框
 */
@NBSInstrumented
class ShareAddressActivity : BaseShareActivity() {
    private lateinit var mBinding: ActivityShareAddressBinding
    /**
     * Set only on the token path of onCreate, from the parcelable extra; it stays null when mode
     * is 1.
     */
    private var receiveToken: ReceiveTokenBean? = null
    /**
     * A value of 1 selects the chain layout; any other value, including the default 0 when the
     * extra is missing, selects the token layout.
     */
    private var mode: Int = 0
    /**
     * Resolved in onCreate from PulseWalletManager's config map, keyed by the chain name extra in
     * chain mode or by the token's chainNameEnum otherwise; it supplies the display name, the icon
     * URL and the chain name used for the address lookup.
     */
    private var chainConfig: ChainConfig? = null
    /**
     * This full address is encoded, copied and shared. It comes from the key_address extra when
     * that is non-empty, otherwise from the wallet lookup, and stays empty if both give nothing.
     */
    private var address: String = ""

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this screen.
         * NEW_TASK is added only for a non-Activity context, which Android requires in order to
         * start an activity from outside one. A null address is passed through and ignored by
         * onCreate.
         */
        fun startForToken(context: Context, balanceItem: ReceiveTokenBean, address: String?) {
            val intent = Intent(context, ShareAddressActivity::class.java)
            intent.putExtra("key_balance_item", balanceItem)
            intent.putExtra("key_mode", 0)
            intent.putExtra("key_address", address)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Same as startForToken but for chain mode: chainName must be a key of
         * PulseWalletManager.getChainConfigs(), otherwise onCreate returns before the screen is
         * set up.
         */
        fun startForChain(context: Context, chainName: String, address: String?) {
            val intent = Intent(context, ShareAddressActivity::class.java)
            intent.putExtra("key_chain_name", chainName)
            intent.putExtra("key_mode", 1)
            intent.putExtra("key_address", address)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * A row entry: type 0 saves the image and types 3 to 7 pick a provider in findShareTarget;
     * icon is the drawable shown for it.
     */
    data class ItemData(val type: Int, @DrawableRes val icon: Int)

    /**
     * Declared inner so its click handlers can reach the activity's binding, fields, saveImage and
     * finish.
     */
    inner class ShareTargetAdapter(context: Context) :
        ViewBindingAdapter<AdapterSocialShareItemNewBinding, ItemData>(context) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterSocialShareItemNewBinding {
            return AdapterSocialShareItemNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        }

        override fun onBindHolder(binding: AdapterSocialShareItemNewBinding, data: ItemData) {
            bindItem(binding, data)
        }

        private fun bindItem(binding: AdapterSocialShareItemNewBinding, data: ItemData) {
            binding.root.setImageResource(data.icon)
            binding.root.onClick {
                // Type 0 is the download entry: the visible content view, with its QR code, is
                // passed to saveImage, and the screen stays open.
                if (data.type == 0) {
                    val shareContentView = mBinding.shareContentView
                    saveImage(shareContentView)
                } else {
                    val target = findShareTarget(data.type)
                    if (target != null) {
                        val chainName = chainConfig?.displayName ?: ""
                        // If displayName is "X", the text is "X Chain, my address " followed by
                        // the full, unmasked address; a null config gives " Chain, my address ..."
                        // instead.
                        val content = "$chainName Chain, my address $address"
                        SnsShareGenerator.shareWith(target, content, "")
                        // The screen closes only after a provider is found; a type with no mapping
                        // does nothing on tap.
                        finish()
                    }
                }
            }
        }

        /**
         * Type 0 and any unlisted type give null, so those entries never reach shareWith.
         */
        fun findShareTarget(type: Int): SnsShareGenerator.Provider? {
            return when (type) {
                3 -> SnsShareGenerator.twitterProvider
                4 -> SnsShareGenerator.telegramProvider
                5 -> SnsShareGenerator.whatsappProvider
                6 -> SnsShareGenerator.facebookProvider
                7 -> SnsShareGenerator.redditProvider
                else -> null
            }
        }
    }

    private fun initView() {
        mBinding.rvShare.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        // The 20dp value is converted to pixels; ItemSpacingDecoration puts it before the first
        // icon and after every icon.
        val spacing = 20f.dp
        mBinding.rvShare.addItemDecoration(ItemSpacingDecoration(spacing))

        val adapter = ShareTargetAdapter(mContext)
        // List order is the on-screen order, with download first; each type here must be handled
        // by bindItem or findShareTarget.
        adapter.setData(
            listOf(
                ItemData(0, R.drawable.svg_ic_down),
                ItemData(3, R.drawable.ic_social_twitter),
                ItemData(4, R.drawable.ic_social_telegram),
                ItemData(5, R.drawable.ic_social_whatsapp),
                ItemData(6, R.drawable.ic_social_facebook),
                ItemData(7, R.drawable.ic_social_reddit),
            )
        )
        mBinding.rvShare.adapter = adapter

        // onCreate sets mode before calling initView, so the layout choice and the QR logo source
        // follow the launch extras.
        if (mode == 1) {
            showChainInfo()
        } else {
            showCoinInfo()
        }
    }

    /**
     * Called from the builder block in renderQrCode to set the logo, colors and shapes, each
     * through its own helper.
     */
    private fun createQrVectorOptions(drawable: Drawable?, options: QrVectorOptions) {
        options.logo { createLogoOptions(drawable, this) }
        options.colors { createColorOptions(this) }
        options.shapes { createShapeOptions(this) }
    }

    private fun createLogoOptions(drawable: Drawable?, logo: QrVectorLogo) {
        logo.drawable = drawable
        // The logo size is a fraction of the code's side, so at 208dp the logo is about 37dp
        // across.
        logo.size = 0.18f
        logo.padding = QrVectorLogoPadding.Natural(0.2f)
        logo.shape = QrVectorLogoShape.Default
    }

    private fun createColorOptions(colors: QrVectorColors) {
        // Only the dark modules are set; the light color keeps the library's default.
        colors.dark = QrVectorColor.Solid(Color.BLACK)
    }

    private fun createShapeOptions(shapes: QrVectorShapes) {
        // Data modules are rounded at 0.5, while the finder balls and frames are rounded less, at
        // 0.25.
        shapes.darkPixel = QrVectorPixelShape.RoundCorners(0.5f)
        shapes.ball = QrVectorBallShape.RoundCorners(0.25f)
        shapes.frame = QrVectorFrameShape.RoundCorners(0.25f)
    }

    private fun setupListeners() {
        // A tap on the root, outside the card, closes the screen.
        mBinding.root.onClick { finish() }
        // The empty handler makes the card clickable, so taps on it are consumed there and do not
        // fall through to the root's close handler.
        mBinding.shareContentView.onClick { }
        // Closes the activity once the share panel reports that it is hidden.
        mBinding.layoutShare.onHidden = { finish() }

        mBinding.tvCopyLink.onClick {
            // Copies the full address, not the masked text shown on screen.
            address.copyToClipboard(this@ShareAddressActivity)
        }
    }

    fun showChainInfo() {
        mBinding.layoutChain.visibility = View.VISIBLE
        mBinding.layoutCoin.visibility = View.GONE
        val chainName = chainConfig?.displayName ?: ""
        mBinding.chainNameTv.text = StringUtil.formatString(StringUtil.getFormattedString(R.string.pulse_wallet_your_chain_address), chainName)
        // Only the shown text is masked, here with the arguments 8 and 8; the QR code and the
        // shared text use the full address.
        mBinding.chainAddressTv.text = address.maskString(8, 8)

        // The chain icon is only preloaded at 36dp and never placed in a view here. Its listener
        // turns the loaded drawable into the QR logo, and a failed load or a null URL falls back
        // to icon_coin_default, so the QR code appears only after this request ends.
        Glide.with(this).load(chainConfig?.iconUrl)
            .listener(
                object : com.bumptech.glide.request.RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.icon_coin_default)?.let { renderQrCode(it) }
                        // Returning false lets Glide continue its usual failure handling after the
                        // QR code is drawn.
                        return false
                    }
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        renderQrCode(resource)
                        return false
                    }
                }
            )
            .preload(36f.dp, 36f.dp)

        // The chain name is put into the notice, and the same name is passed to
        // setForegroundColorForText with pulse_text1 to color it.
        val noticeStr = StringUtil.formatString(StringUtil.getFormattedString(R.string.pulse_wallet_receive_notice), chainName)
        mBinding.noticeTv.text = setForegroundColorForText(noticeStr.toSpannable(), chainName, getColor(R.color.pulse_text1))
    }

    private fun renderQrCode(logo: Drawable?) {
        // The vector drawable is rasterized to 208dp in pixels on each side and set as a bitmap.
        val qrSize = 208f.dp
        val options = com.github.bririria.customqrgenerator.vector.createQrVectorOptions { createQrVectorOptions(logo, this) }
        // The QR content is the full address as plain text, with no URI scheme.
        val qrData = QrData.Text(address)
        val vectorDrawable = QrCodeDrawable(qrData, options)
        mBinding.qrCodeIv.setImageBitmap(vectorDrawable.toBitmap(qrSize, qrSize))
    }

    fun showCoinInfo() {
        // Uses the default masking, unlike the 8 and 8 used in chain mode.
        mBinding.addressTv.text = address.maskString()
        mBinding.coinNameTv.text = receiveToken?.symbol
        mBinding.networkTv.text = chainConfig?.displayName ?: ""
        // An empty token icon URL is replaced by ApiConfig's asset URL for the symbol. A null
        // token or a null iconUrl leaves the value null, and Glide then shows the error drawable.
        val iconUrl = receiveToken?.iconUrl?.ifEmpty { ApiConfig.getAssetUrl(receiveToken?.symbol) }

        Glide.with(this).load(iconUrl)
            .placeholder(R.drawable.icon_coin_default)
            .error(R.drawable.icon_coin_default)
            .into(mBinding.coinIv)

        // This one request, sized at 36dp, both fills networkIv and, through its listener,
        // supplies the QR logo, so the shown network icon and the logo come from the same load.
        val opts = Glide.with(this).load(chainConfig?.iconUrl)
            .placeholder(R.drawable.icon_coin_default)
            .error(R.drawable.icon_coin_default)
            .override(36f.dp, 36f.dp)

        opts.listener(
            object : com.bumptech.glide.request.RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    androidx.core.content.ContextCompat.getDrawable(mContext, R.drawable.icon_coin_default)?.let { renderQrCode(it) }
                    // Returning false also lets Glide put the error drawable into networkIv.
                    return false
                }
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    renderQrCode(resource)
                    // Returning false lets Glide put the drawable into networkIv as well.
                    return false
                }
            }
        ).into(mBinding.networkIv)

        val chainName = chainConfig?.displayName ?: ""
        val noticeStr = StringUtil.formatString(StringUtil.getFormattedString(R.string.pulse_wallet_receive_notice), chainName)
        mBinding.noticeTv.text = setForegroundColorForText(noticeStr.toSpannable(), chainName, getColor(R.color.pulse_text1))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Every return path below closes this begin call with activityCreateEndIns, so the
        // instrumentation calls stay paired.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityShareAddressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Read before the branch; a missing extra gives 0, which is the token path.
        mode = intent.getIntExtra("key_mode", 0)

        if (mode == 1) {
            val chainName = intent?.getStringExtra("key_chain_name") ?: ""
            // The name must match a key of the config map exactly. On no match the method returns
            // before initView and setupListeners run.
            chainConfig = PulseWalletManager.getChainConfigs()[chainName]
            if (chainConfig == null) {
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
            // The lookup uses the config's chainName, not the extra's value; an unknown chain
            // gives an empty string.
            address = PulseWalletManager.getWalletAddressByChain(chainConfig?.chainName ?: "") ?: ""
        } else {
            // A null intent and a missing token are handled the same way: the instrumentation span
            // is ended and the method returns before the view is set up.
            val intent = intent ?: run {
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
            val incomingToken = intent.getParcelableExtraCompat("key_balance_item") as ReceiveTokenBean? ?: run {
                NBSAppInstrumentation.activityCreateEndIns()
                return
            }
            receiveToken = incomingToken
            // A miss on chainNameEnum leaves chainConfig null. The method does not return here;
            // the name and icon URL come out null or empty, and the address lookup is done with an
            // empty chain name.
            chainConfig = PulseWalletManager.getChainConfigs()[receiveToken?.chainNameEnum]
            address = PulseWalletManager.getWalletAddressByChain(chainConfig?.chainName ?: "") ?: ""
        }

        // Runs after both branches, so a non-empty address extra overrides the wallet lookup; an
        // empty or missing extra keeps the looked-up address.
        intent.getStringExtra("key_address")?.let { if (it.isNotEmpty()) address = it }

        // initView must follow the field setup above, because it reads mode, chainConfig,
        // receiveToken and address.
        initView()
        setupListeners()

        // The card fades in while the share panel slides up from the bottom.
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        mBinding.shareContentView.startAnimation(fadeIn)

        val slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        mBinding.layoutShare.startAnimation(slideUp)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports each touch to the instrumentation before normal dispatch; the return value is
     * super's.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reports the key code, then keeps the default key handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The restart, resume and start overrides each wrap super between a begin and an end
     * instrumentation call.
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

    /**
     * Stop is reported once, before super, with no matching end call.
     */
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
