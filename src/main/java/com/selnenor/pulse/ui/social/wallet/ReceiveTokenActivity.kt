/*
 * Shows a wallet receiving address as a QR code, either for one token (mode 0, built from a
 * ReceiveTokenBean) or for a whole chain picked by its short identifier (mode 1). onCreate reads
 * the intent extras, resolves the ChainConfig and address through PulseWalletManager, and lets a
 * non-empty passed address override them. ensureAddressLoaded then either fetches smart wallets
 * first or goes straight to initView, which picks showChainInfo or showCoinInfo. Both load the
 * chain icon with Glide, and its callbacks call setCoinLogo to draw the QR code with that icon in
 * the middle. The address field is shared state read by the QR code, copy, share and the share
 * screen.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import click.onSingleClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.bririria.customqrgenerator.QrData
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityReceiveTokenBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.receive.ReceiveTokenBean
import app.config.ApiConfig
import app.util2.DisplayUtils
import ext.getBeanExtra
import ext.highlight
import ext.shareText
import ext.toStyledText
import app.util.maskString
import app.wallet2.ReceiveTokenMapper
import com.github.bririria.customqrgenerator.vector.QrCodeDrawable
import com.github.bririria.customqrgenerator.vector.createQrVectorOptions
import com.github.bririria.customqrgenerator.vector.style.QrVectorBallShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorColor
import com.github.bririria.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.bririria.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.bririria.customqrgenerator.vector.style.QrVectorPixelShape
import androidx.core.content.ContextCompat
import app.ui.SnackbarHelper

/**
 * Must be started through the companion builders, since onCreate depends on the extras they put in
 * the intent.
 */
class ReceiveTokenActivity : BaseActivity() {

    /**
     * Set only in mode 0; chainConfig is set in both modes, but stays null when the lookup finds
     * no match.
     */
    var tokenBean: ReceiveTokenBean? = null
    var chainConfig: ChainConfig? = null
    /**
     * Assigned in onCreate before ensureAddressLoaded or any click listener can read it.
     */
    lateinit var mBinding: ActivityReceiveTokenBinding

    /** 模式：0-代币接收，1-链地址展示 */
    var mode: Int = 0
    /** 从短标识进入时的链名 */
    var chainName: String = ""

    /** 当前链的收款地址（Activity 级缓存）*/
    var address: String = ""

    /**
     * Both builders write the same extra keys that onCreate reads, and key_mode selects which of
     * the two branches runs there.
     */
    companion object {
        /** 从代币余额进入 */
        fun startFromBalance(context: Context, balanceItem: BalanceItem, address: String? = null) {
             // Maps the balance row to a ReceiveTokenBean first, so both token entry points
             // produce the same intent.
             startWithTokenBean(context, ReceiveTokenMapper.toReceiveToken(balanceItem),address)
        }

        fun startWithTokenBean(context: Context, receiveTokenBean: ReceiveTokenBean, address: String?) {
            val intent = Intent(context, ReceiveTokenActivity::class.java).apply {
                putExtra("key_balance_item", receiveTokenBean)
                putExtra("key_mode", 0)
                putExtra("key_address", address)
                // CLEAR_TOP removes activities above an existing instance of this screen in the
                // task.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Starting an activity from a non-Activity context such as the application context
                // needs NEW_TASK.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * 从链地址展示进入
         * @param chainNameEnum 短标识
         * @param address 外部已知地址（可选）
         */
        fun startWithChain(context: Context, chainNameEnum: String, address: String? = null) {
            val intent = Intent(context, ReceiveTokenActivity::class.java).apply {
                putExtra("key_chain_name", chainNameEnum)
                // No token bean is sent in this mode; a null address makes onCreate fall back to
                // the manager lookup.
                putExtra("key_mode", 1)
                putExtra("key_address", address)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Runs only after the address has been settled, because both show methods read the address
     * field.
     */
    private fun initView() {
        if (mode == 1) {
            showChainInfo()
        } else {
            showCoinInfo()
        }
    }

    /**
     * 如果地址未就绪，尝试获取钱包并更新 address 字段，然后通过回调初始化 UI。
     * 如果已就绪，直接初始化 UI。
     */
    fun ensureAddressLoaded() {
        // Wallets are fetched only when the address is empty and no smart wallets exist yet;
        // otherwise the view is built at once, even when the address is still empty.
        if (address.isEmpty() && !PulseWalletManager.hasSmartWallets()) {
            showLoading()
            // On success the address is looked up again by chain name, from chainConfig in mode 1
            // and from tokenBean in mode 0. On failure only an error snackbar appears and no view
            // is built.
            PulseWalletManager.ensureSmartWallets(
                onSuccess = {
                    dismissLoading()
                    val chain = if (mode == 1) chainConfig?.chainName ?: "" else tokenBean!!.chainName
                    address = PulseWalletManager.getWalletAddressByChain(chain) ?: ""
                    initView()
                },
                onFail = {
                    dismissLoading()
                    SnackbarHelper.builderForActivity(this).showError(it.errorMsg)
                }
            )
        } else {
            initView()
        }
    }

    /**
     * 仅显示链信息，不显示代币信息
     */
    fun showChainInfo() {
        // 隐藏代币信息区域
        mBinding.layoutCoinInfo.visibility = View.GONE
        // 显示链地址区域
        mBinding.layoutChainInfo.visibility = View.VISIBLE

        // Empty when no chain config was found, so the title and notice text then leave the chain
        // name blank.
        val chainDisplayName = chainConfig?.displayName ?: ""

        // 调整标题文案：「Your {chain} Address」
        val title = StringUtil.formatString(StringUtil.getFormattedString(R.string.pulse_wallet_your_chain_address), chainDisplayName)
        // The same title is set on the toolbar and on the section heading.
        mBinding.titleTv.text = title
        mBinding.tvChainAddressTitle.text = title
        // 加载链 logo，作为二维码中心图标
        Glide.with(this).load(chainConfig?.iconUrl).listener(object :
            RequestListener<Drawable> {
            // Falls back to the default coin icon so the QR code still gets a centre logo.
            // Returning false lets Glide go on with its own failure handling.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_coin_default)
                if(drawable != null) {
                    setCoinLogo(drawable)
                }
                return false
            }

            // The request is only preloaded at 36 dp square and never put into a view, so this
            // callback is the only place the image is used.
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // In this mode the QR code appears only after this callback or the failure
                // callback runs.
                setCoinLogo(resource)
                return false
            }

        }).preload(DisplayUtils.dpToPx(36f), DisplayUtils.dpToPx(36f))
        // 地址
        mBinding.chainAddressTv.text = address.maskString()
        // 地址：值设为 text1
        mBinding.chainAddressTv.setTextColor(getColor(R.color.pulse_text1))
        // 提示语，链名着色
        val noticeTv = mBinding.noticeTv
        // The chain name is put into the notice and then coloured text1 wherever it occurs.
        val raw = StringUtil.formatString(StringUtil.getFormattedString(R.string.pulse_wallet_receive_notice), chainDisplayName)
        noticeTv.text = raw.toStyledText().highlight(chainDisplayName, getColor(R.color.pulse_text1))
    }

    /**
     * 显示代币信息
     */
    fun showCoinInfo() {
        // 地址
        mBinding.addressTv.text = address.maskString()
        // 币种名称
        mBinding.coinNameTv.text = tokenBean?.symbol
        // 网络名称
        mBinding.networkTv.text = chainConfig?.displayName ?: ""
        // 代币图标：URL 为空字符串时按币种获取
        var iconUrl = tokenBean?.iconUrl
        // Only an empty string is replaced by the asset URL for the symbol; a null URL is passed
        // on unchanged.
        if (iconUrl != null && iconUrl.isEmpty()) {
            iconUrl = ApiConfig.getAssetUrl(tokenBean?.symbol)
        }
        // The token icon is cropped to a circle, with the default coin icon as placeholder and on
        // error.
        Glide.with(this).load(iconUrl).error(R.drawable.icon_coin_default)
            .placeholder(R.drawable.icon_coin_default)
            .transform(CircleCrop())
            .into(mBinding.coinIv)
        // This one request both fills networkIv and, through its listener, redraws the QR code, so
        // in mode 0 the QR code depends on it finishing.
        Glide.with(this).load(chainConfig?.iconUrl).error(R.drawable.icon_coin_default)
            .placeholder(R.drawable.icon_coin_default)
            .override(DisplayUtils.dpToPx(36f), DisplayUtils.dpToPx(36f))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Same fallback as in chain mode, so a missing icon still gives a QR code.
                    val drawable =
                        ContextCompat.getDrawable(mContext, R.drawable.icon_coin_default)
                    if (drawable != null) {
                        setCoinLogo(drawable)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide also put the resource into networkIv.
                    setCoinLogo(resource)
                    return false
                }
            })
            .into(mBinding.networkIv)

        // Same notice as in chain mode, using the network name from chainConfig.
        val raw = StringUtil.formatString(
            StringUtil.getFormattedString(R.string.pulse_wallet_receive_notice),
            chainConfig?.displayName ?: ""
        )
        mBinding.noticeTv.text = raw.toStyledText().highlight(
            chainConfig?.displayName ?: "", getColor(R.color.pulse_text1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityReceiveTokenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Defaults to 0 (token mode) when the extra is missing.
        mode = intent.getIntExtra("key_mode", 0)

        if (mode == 1) {
            // 模式1：链地址展示
            chainName = intent.getStringExtra("key_chain_name") ?: ""
            // An unknown chain name returns here, after the layout is set but before any view is
            // filled or any click is bound.
            val cc = PulseWalletManager.getChainConfigs()[chainName] ?: return
            chainConfig = cc
            address = PulseWalletManager.getWalletAddressByChain(cc.chainName ?: "") ?: ""
        } else {
            // 模式0：代币接收
            val item = intent.getBeanExtra<ReceiveTokenBean>("key_balance_item") ?: return
            tokenBean = item
            // The config is found by chainNameEnum, while the address is found by chainName; these
            // are two different fields of the bean.
            chainConfig = PulseWalletManager.getChainConfigs()[item.chainNameEnum]
            address = PulseWalletManager.getWalletAddressByChain(item.chainName) ?: ""
        }

        // A non-empty passed address wins over the looked-up one, and it also makes
        // ensureAddressLoaded skip the wallet fetch.
        val passedAddress = intent.getStringExtra("key_address")
        if (!passedAddress.isNullOrEmpty()) {
            address = passedAddress
        }

        // Mode and address must already be set here, because ensureAddressLoaded decides from
        // them.
        ensureAddressLoaded()
        bindClickListeners()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Lays the content out full screen and clears the status bar colour.
        settings.enableFullScreen().clearStatusBarColor()
    }

    /** 生成中间带 logo 的地址二维码 */
    private fun setCoinLogo(drawable: Drawable) {
        // The bitmap is 208 dp square, so the QR code looks the same in both modes.
        val size = DisplayUtils.dpToPx(208f)
        val options = createQrVectorOptions {
            logo {
                this.drawable = drawable
                // The logo takes 0.18 of the QR code's size, and its padding is 0.2 of the logo.
                this.size = 0.18f
                this.padding = QrVectorLogoPadding.Natural(0.2f)
                this.shape = QrVectorLogoShape.Default
            }
            colors {
                dark = QrVectorColor.Solid(Color.BLACK)
            }
            shapes {
                // Dark pixels, finder balls and frames get rounded corners at the given fractions.
                darkPixel = QrVectorPixelShape.RoundCorners(0.5f)
                ball = QrVectorBallShape.RoundCorners(0.25f)
                frame = QrVectorFrameShape.RoundCorners(0.25f)
            }
        }
        // The QR code encodes the address as text. It is rebuilt on every
        // logo callback, so the current address is used each time.
        val bitmap = QrCodeDrawable(QrData.Text(address), options).toBitmap(size, size)
        // Each logo callback replaces the earlier bitmap.
        mBinding.qrCodeIv.setImageBitmap(bitmap)
    }

    private fun bindClickListeners() {
        mBinding.backIv.onSingleClick { finishActivity() }
        mBinding.shareAddressLayout.onSingleClick { openShareAddress() }
        mBinding.copyTv.onSingleClick { copyAddress() }
        // chainAddressTv is shown only in chain mode, so this tap works only there.
        mBinding.chainAddressTv.onSingleClick { shareAddressText() }
    }

    /** 复制地址到剪贴板 */
    private fun copyAddress() {
        // Copies the full address, not the masked text shown on screen.
        ClipboardUtils.copy(this, address)
        SnackbarHelper.showSuccess(getString(R.string.Copied))
    }

    /** 分享收款地址文本 */
    private fun shareAddressText() {
        // Shares the full address as plain text through the shareText extension.
        address.shareText(this)
    }

    private fun finishActivity() {
        finish()
    }

    private fun openShareAddress() {
        // Chain mode passes the chainName from the intent. Token mode passes tokenBean, and
        // nothing opens when tokenBean is null.
        if (mode == 1) {
            // 链地址模式：直接传 chainName + address
            ShareAddressActivity.startForChain(
                context = this,
                chainName = chainName,
                address = address,
            )
        } else {
            tokenBean?.let {
                ShareAddressActivity.startForToken(
                    context = this,
                    balanceItem = it,
                    address = address,
                )
            }
        }
    }
}
