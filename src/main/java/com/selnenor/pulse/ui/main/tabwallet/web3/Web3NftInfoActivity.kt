/*
 * Shows the details of one NFT passed in as a serialized NftData extra by start. onCreate sets the
 * layout and calls initView, which wires the back button and then, if data is present, fills three
 * parts in order. The header has a title with the token id highlighted and a rounded image loaded
 * with Glide from an IPFS-resolved URL. The fixed detail rows show network, token id and contract
 * address, with copy actions. Below them is a list of attribute rows built at runtime. The NBS
 * instrumentation calls wrap the lifecycle, touch and key hooks around their super calls.
 */
package com.selnenor.pulse.ui.main.tabwallet.web3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean.NftData
import com.selnenor.pulse.ui.main.tabwallet.web3.widget.NftInfoItemView
import app.util2.DisplayUtils
import app.ui.SnackbarHelper
import com.calnotro.common.util.ktx.orDefault
import com.calnotro.core.utils.util.StringUtils
import com.bumptech.glide.Glide
import app.image.IpfsUrlResolver
import outline.RoundedOutlineProvider

@NBSInstrumented
class Web3NftInfoActivity : BaseActivity() {

    /**
     * Maps English trait_type keys from the metadata to localized labels; translateAttributeTitle
     * falls back to the raw key for anything not listed. The strings are resolved when the
     * activity instance is constructed.
     */
    private val attributeLabels = mapOf(
        "Event" to StringUtil.getFormattedString(R.string.pulse_nft_event),
        "Mint Number" to StringUtil.getFormattedString(R.string.pulse_nft_mint_number),
        "Edition" to StringUtil.getFormattedString(R.string.pulse_nft_edition),
        "Location" to StringUtil.getFormattedString(R.string.pulse_nft_location),
        "Artwork Style" to StringUtil.getFormattedString(R.string.pulse_nft_artwork_style),
        "Created At" to StringUtil.getFormattedString(R.string.pulse_nft_created),
        "Description" to StringUtil.getFormattedString(R.string.pulse_nft_description)
    )

    companion object {
        // data may be null; initView then returns right after wiring the back button, leaving the
        // views as the layout defines them.
        fun start(context: Context, data: NftData?) {
            val intent = Intent(context, Web3NftInfoActivity::class.java).apply {
                putExtra("key_nft_data", data)
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of this activity in the task
                // has the activities above it cleared rather than a second copy being stacked.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nft_info)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
            .clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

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

    private fun initView() {
        findViewById<View>(R.id.backLayout).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // A missing extra returns early; the back button is wired first, so the user can still
        // leave the screen.
        val data = intent.getSerializableExtra("key_nft_data") as NftData? ?: return

        bindHeader(data)
        bindDetails(data)
        bindAttributes(data)
    }

    private fun bindHeader(data: NftData) {
        // Example: tokenName "Ape", tokenId "12" gives "Ape #12"; highlightText "#12" is found at
        // index 4, so characters 4 to 7 are colored green.
        val title = String.format("%s %s", data.tokenName, String.format("#%s", data.tokenId))
        val highlightText = String.format("#%s", data.tokenId)
        val spannableStr = SpannableString(title)
        val startIndex = title.indexOf(highlightText)
        spannableStr.setSpan(
            ForegroundColorSpan(getColor(R.color.pulse_green1)),
            startIndex,
            startIndex + highlightText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_page_title).text = spannableStr
        // The same spannable is shown in both the page title and the header title.
        findViewById<TextView>(R.id.tv_title).text = spannableStr
        val ivImg = findViewById<ImageView>(R.id.iv_img)
        // Clips the image to a 12dp rounded outline; clipToOutline must be set for the provider to
        // take effect.
        ivImg.outlineProvider = RoundedOutlineProvider(DisplayUtils.dpToPx(12F))
        ivImg.clipToOutline = true
        // The image is requested only when metadata exists; otherwise the image view keeps
        // whatever the layout gives it.
        if (data.metadata != null) {
            Glide.with(this)
                .load(IpfsUrlResolver.resolve(data.metadata.image))
                .placeholder(R.drawable.ic_nft_default)
                .into(ivImg)
        }
    }

    private fun bindDetails(data: NftData) {
        // The network row gets no copy callback, so only the token id and contract address rows
        // offer copying.
        bindInfoItem(R.id.item_details_network, R.string.withdraw_network, data.chain, null)

        // The token id row shows and copies the same "#"-prefixed text.
        val formattedId = "#" + data.tokenId
        bindInfoItem(R.id.item_details_token_id, R.string.token_id, formattedId) {
            copyToClipboard(formattedId)
        }

        // The contract address row shows the shortened form but copies the full tokenAddress.
        bindInfoItem(
            R.id.item_details_contract_address,
            R.string.deposit_deposit_endin_title,
            shortenAddress(data.tokenAddress)
        ) { copyToClipboard(data.tokenAddress) }
    }

    private fun bindAttributes(data: NftData) {
        val container = findViewById<LinearLayout>(R.id.ll_properties_container)
        val propertyTitle = findViewById<TextView>(R.id.tv_property_title)

        val attributes = data.metadata?.attributes
        // With no attributes, both the property title and the container are hidden, and the
        // description row below is skipped too, even if a description exists.
        if (attributes.isNullOrEmpty()) {
            propertyTitle.visibility = View.GONE
            container.visibility = View.GONE
            return
        }

        // Each attribute is a map read by its "trait_type" and "value" keys, and each becomes one
        // appended row in the order received.
        for (attr in data.metadata.attributes) {
            val title = translateAttributeTitle(attr["trait_type"])
            addInfoItem(container, title, attr["value"])
        }
        // The description is added last as its own row, only when it is non-empty.
        if (!StringUtils.isEmpty(data.metadata.description)) {
            addInfoItem(
                container,
                StringUtil.getFormattedString(R.string.pulse_nft_description),
                data.metadata.description
            )
        }
    }

    private fun addInfoItem(container: LinearLayout, title: String, data: String?) {
        val item = NftInfoItemView(this)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each row fills the width and sits 8dp below the previous one.
        layoutParams.topMargin = DisplayUtils.dpToPx(8F)
        // Dynamic rows get a null callback, so they offer no copy action.
        item.bind(title, data, null)
        container.addView(item, layoutParams)
    }

    private fun bindInfoItem(
        viewId: Int, titleResId: Int, data: String, callback: NftInfoItemView.CopyCallback?
    ) {
        val item = findViewById<NftInfoItemView>(viewId)
        val title = StringUtil.getFormattedString(titleResId)
        item.bind(title, data, callback)
    }

    private fun copyToClipboard(text: String) {
        ClipboardUtils.copy(this, text)
        SnackbarHelper.showInfo(StringUtil.getFormattedString(R.string.Copied))
    }

    /**
     * Empty gives "", and 10 characters or fewer are returned unchanged. Longer addresses keep the
     * first 6 and last 4 characters, e.g. "0xAbCdEf0123456789" (18 chars) gives "0xAbCd...6789".
     */
    private fun shortenAddress(address: String): String {
        if (TextUtils.isEmpty(address)) return ""
        if (address.length <= 10) return address
        return String.format(
            "%s...%s", address.substring(0, 6), address.substring(address.length - 4)
        )
    }

    /**
     * A known key gives its localized label, and an unknown key gives the key itself. A null key
     * finds nothing in the map and shows "--".
     */
    private fun translateAttributeTitle(title: String?): String =
        attributeLabels[title].orDefault(title ?: "--")

}
