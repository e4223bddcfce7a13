/*
 * Renders a horizontal swap form row with a dashed title, an optional subtitle, a name with an
 * optional logo and an optional right icon. Attributes read in init fix the title, subtitle and
 * icon settings, and render() copies them into the bound child views. Callers then fill the name
 * area through setNameAndIcon, setNameAndShowLogo or applyToName. They may also turn the subtitle
 * into a clickable badge with setSubTitleWithClick.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutSwapItemStyleCommonBinding
import app.ext.setVisibleIf
import numeric.ViewClickBinder

class SwapItemStyleCommonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var title: String = ""
    private var dashEnable = false
    private var showRightIcon = true
    private var dashHint: String = ""
    private var subTitle: String = ""
    /**
     * Passed to the title as its dash color, not used as a text color.
     */
    private var titleColor: Int = context.getColor(R.color.pulse_grey_btn)
    var onRightClick: () -> Unit = {}

    private val binding = LayoutSwapItemStyleCommonBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        try {
            val attrA = context.obtainStyledAttributes(attrs, R.styleable.SwapItemStyleCommonView)
                        dashEnable = attrA.getBoolean(R.styleable.SwapItemStyleCommonView_swapItemDashEnable, true)
            title = attrA.getString(R.styleable.SwapItemStyleCommonView_swapItemTitle) ?: ""
            dashHint = attrA.getString(R.styleable.SwapItemStyleCommonView_swapItemDashHint) ?: ""
            titleColor = attrA.getColor(R.styleable.SwapItemStyleCommonView_swapItemTitleColor, titleColor)
            showRightIcon =
                attrA.getBoolean(R.styleable.SwapItemStyleCommonView_swapItemShowRightIcon, true)
            subTitle = attrA.getString(R.styleable.SwapItemStyleCommonView_swapItemSubTitle) ?: ""
            attrA.recycle()
        } catch (_: Exception) {
        }
        render()
    }

    fun applyToName(block: (TextView.() -> Unit)) {
        block.invoke(binding.nameTv)
    }

    /**
     * Although public, it only reapplies the values captured in init. Calling it after
     * setSubTitleWithClick resets the subtitle text and visibility to the XML value, while the
     * badge background and its click handler stay in place.
     */
    fun render() {
        binding.titleTv.setDashHint(dashHint)
        binding.titleTv.setDashColor(titleColor)
        binding.titleTv.setDashEnable(dashEnable)
        binding.titleTv.setText(title)
        binding.subTitleTv.setVisibleIf { subTitle.isNotEmpty() }
        binding.subTitleTv.text = subTitle
        binding.ivRightIcon.setVisibleIf { showRightIcon }
        // Only clickLayout triggers onRightClick. The handler is read at click time, so it may be
        // assigned after construction.
        ViewClickBinder.onClick(binding.clickLayout) { onRightClick.invoke() }
    }

    /**
     * A null or empty icon sets defaultIcon directly, without Glide. Otherwise Glide loads the URL
     * and shows defaultIcon until the image arrives. This method always makes the logo visible,
     * whereas setNameAndShowLogo hides it unless showLogo is true, so whichever of the two is
     * called last decides.
     */
    fun setNameAndIcon(
        text: String, icon: String?, @DrawableRes defaultIcon: Int = R.drawable.icon_coin_default
    ) {
        binding.nameTv.text = text
        binding.logoIv.visibility = VISIBLE
        if (icon.isNullOrEmpty()) {
            binding.logoIv.setImageResource(defaultIcon)
        } else {
            Glide.with(this@SwapItemStyleCommonView).load(icon).placeholder(defaultIcon).into(binding.logoIv)
        }
    }

    fun setNameAndShowLogo(text: String, showLogo: Boolean = false) {
        binding.nameTv.text = text
        binding.logoIv.setVisibleIf{ showLogo }
    }

    /**
     * Forces the subtitle visible even when the XML subtitle was empty. It replaces the text and
     * background and binds the click to this badge alone.
     */
    fun setSubTitleWithClick(recommend: String, @DrawableRes textBg: Int, click: () -> Unit) {
        binding.subTitleTv.visibility = VISIBLE
        binding.subTitleTv.text = recommend
        binding.subTitleTv.setBackgroundResource(textBg)
        ViewClickBinder.onClick(binding.subTitleTv) {
            click.invoke()
        }
    }
}
