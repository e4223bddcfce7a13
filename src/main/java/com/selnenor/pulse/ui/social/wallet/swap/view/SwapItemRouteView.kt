/*
 * Shows a swap route row: a styled title on the left and one or two token entries with a name and
 * icon, joined by an arrow when both are present. The title's look comes from XML attributes that
 * are read once in init and then pushed to the child views by render(). bindItems is called later
 * with the two ends of the route and loads their icons through Glide, using a coin placeholder.
 */
package com.selnenor.pulse.ui.social.wallet.swap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutSwapItemStyleRouteBinding
import com.selnenor.pulse.ui.social.wallet.view.PulseTableLayout
import app.ext.setVisibleIf
import numeric.ViewClickBinder

class SwapItemRouteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PulseTableLayout(context, attrs, defStyleAttr) {

    private var title: String = ""
    private var dashEnable = false
    private var dashHint: String = ""
    var onRightClick: () -> Unit = {}
    private var rightIconEnabled = false
    private var dashColor = context.getColor(R.color.pulse_grey_btn)

    private val defaultPlaceText = context.getString(R.string.default_place_txt)

    private val binding = LayoutSwapItemStyleRouteBinding.inflate(LayoutInflater.from(context), this)

    /**
     * If reading the attributes throws, the defaults declared on the fields are kept and render
     * still runs.
     */
    init {
        try {
            val attrA =
                context.obtainStyledAttributes(attrs, R.styleable.SwapItemRouteView)
            // The dash is enabled when the attribute is absent, even though the field itself
            // starts as false.
            dashEnable = attrA.getBoolean(R.styleable.SwapItemRouteView_swapItemDashEnable, true)
            title = attrA.getString(R.styleable.SwapItemRouteView_swapItemTitle) ?: ""
            dashHint = attrA.getString(R.styleable.SwapItemRouteView_swapItemDashHint) ?: ""
            dashColor = attrA.getColor(R.styleable.SwapItemRouteView_swapItemDashColor, dashColor)
            rightIconEnabled =
                attrA.getBoolean(R.styleable.SwapItemRouteView_swapItemShowRightIcon, false)
            attrA.recycle()
        } catch (_: Exception) {
        }
        render()
    }

    private fun render() {
        binding.titleTv.setDashHint(dashHint)
        binding.titleTv.setDashColor(dashColor)
        binding.titleTv.setDashEnable(dashEnable)
        binding.titleTv.setText(title)
        binding.ivRightIcon.setVisibleIf { rightIconEnabled }
        // The lambda reads onRightClick only when a click happens, so a handler assigned after
        // construction still takes effect. The whole row is the click target, not just the right
        // icon.
        ViewClickBinder.onClick(this) { onRightClick.invoke() }
    }

    data class Item(val name: String?, val icon: String?)

    /**
     * The second token, its label and the arrow appear only when both ends are given. For example,
     * from = Item("A", null) with to = null shows ivOne and tvOne "A" and hides the rest. With
     * from = null, tvOne shows the default placeholder text and ivOne is hidden. A null icon is
     * replaced with an empty string before it is handed to Glide.
     */
    fun bindItems(from: Item?, to: Item?) {
        binding.ivTwo.setVisibleIf { from != null && to != null }
        binding.tvTwo.setVisibleIf { from != null && to != null }
        binding.ivArrow.setVisibleIf { from != null && to != null }
        binding.ivOne.setVisibleIf { from != null }
        binding.tvOne.text = from?.name ?: defaultPlaceText
        from?.let {
            Glide.with(this@SwapItemRouteView).load(from.icon ?: "")
                .placeholder(R.drawable.icon_coin_default).into(binding.ivOne)
        }

        /**
         * When to is null, tvTwo keeps whatever text it had before and is only hidden by the
         * visibility rules above.
         */
        if (to != null) {
            binding.tvTwo.text = to.name ?: defaultPlaceText
            Glide.with(this@SwapItemRouteView).load(to.icon ?: "")
                .placeholder(R.drawable.icon_coin_default).into(binding.ivTwo)
        }
    }
}
