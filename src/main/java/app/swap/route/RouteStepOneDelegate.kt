/*
 * Binds a top-level swap route step row: it inflates the step layout, loads the tool icon with a
 * default coin placeholder, and fills in the tool name and the estimated step cost. It serves view
 * type 0, the type RouteLevelOneItem reports, so SwapRouteAdapter sends those rows here. Any other
 * item that reaches bind is skipped without touching the views. The divider check asks the owning
 * adapter for the item's index, so it depends on the list SwapRouteDelegate builds.
 */
package app.swap.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ViewSwapRouteStepOneBinding
import app.ext.setVisibleIf
import app.util.formatFixedUp
import delegate.ViewBindingDelegate

class RouteStepOneDelegate : ViewBindingDelegate() {

    /**
     * Must match RouteLevelOneItem's type, or the adapter cannot route step rows to this delegate.
     */
    override fun viewType() = 0

    override fun onCreateViewBinding(parent: ViewGroup): ViewSwapRouteStepOneBinding {
        return ViewSwapRouteStepOneBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindHolder(binding: ViewBinding, o: Any?) {
        bindStep(binding as ViewSwapRouteStepOneBinding, o as RouteItem)
    }

    private fun bindStep(binding: ViewSwapRouteStepOneBinding, data: RouteItem) {
        val item = data as? RouteLevelOneItem ?: return
        val bean = item.data ?: return
        // The divider is hidden for the first step
        binding.layoutDivider.setVisibleIf { adapter.getIndexOfData(data) != 0 }

        Glide.with(binding.root)
            .load(bean.toolDetail.iconUrl)
            .placeholder(R.drawable.icon_coin_default)
            .into(binding.ivRoute)
        binding.tvName.text = bean.toolDetail.name
        // The step cost amount and its sign are formatted with 2 decimals and placed into the
        // estimated-costs string resource.
        binding.tvCost.text = StringUtil.getFormattedString(
            R.string.pulse_swap_estimated_costs,
            formatFixedUp(bean.stepCost.amount, 2, bean.stepCost.sign)
        )
    }
}
