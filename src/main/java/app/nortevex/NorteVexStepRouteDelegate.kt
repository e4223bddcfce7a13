/*
 * Fills the shared router layout from a swapRouteItem's list of route steps, showing the first
 * step and, when there are several, the last. bindData casts the binding and item, then
 * bindRouteSteps sets the label, first step, and second step. The three visibility helpers apply
 * the same null test, so the second route's arrow, name and icon appear or disappear as a unit.
 */
package app.nortevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.setVisibleIf
import app.recycler.BaseBindingDelegate
import app.wallet.model.RouteInfo
import app.wallet.model.SwapWrapUIData
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterNorteVexDetailRouterItemBinding

/**
 * Shows the first and last step of a swap route, using the same router layout as
 * NorteVexRouteDelegate. View type 4.
 */
class NorteVexStepRouteDelegate : BaseBindingDelegate() {
    override fun getItemViewType(): Int {
        return 4
    }

    override fun bindData(binding: ViewBinding, data: Any) {
        (binding as AdapterNorteVexDetailRouterItemBinding).let {
            vb -> bindRouteSteps(vb, data as SwapWrapUIData)
        }
    }

    override fun createViewBinding(parent: ViewGroup): AdapterNorteVexDetailRouterItemBinding {
        return AdapterNorteVexDetailRouterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun bindRouteSteps(binding: AdapterNorteVexDetailRouterItemBinding, data: SwapWrapUIData) {
        // If swapRouteItem is null, the row is not rebound at all.
        data.swapRouteItem?.let { routeItem ->
            binding.tvLabel.text = routeItem.label

            // An empty step list falls through to the immediately invoked lambda, which shows
            // placeholder text and a default drawable.
            routeItem.routeInfos.firstOrNull()?.let { step ->
                binding.routeOneNameTv.text = step.name
                Glide.with(binding.root).load(step.icon).into(binding.ivRouteOne)
            } ?: {
                binding.routeOneNameTv.text = StringUtil.getFormattedString(R.string.default_place_txt)
                binding.ivRouteOne.setImageResource(R.drawable.svg_ic_group_profile_default)
            }()

            // The last step is shown as second route only when there is more than one step
            val stepInfo = data.swapRouteItem?.routeInfos?.let { infos ->
                infos.takeIf { it.size > 1 }?.lastOrNull()
            }
            binding.ivRightArrow.setVisibleIf { hasSecondStepForArrow(stepInfo) }
            binding.routeTwoNameTv.setVisibleIf { hasSecondStepForRouteName(stepInfo) }
            binding.ivRouteTwo.setVisibleIf { hasSecondStepForRouteIcon(stepInfo) }
            // Text and icon are set only for a real second step, so a hidden second route keeps
            // its old content.
            stepInfo?.let { step ->
                binding.routeTwoNameTv.text = step.name
                Glide.with(binding.root).load(step.icon).into(binding.ivRouteTwo)
            }
        }
    }

    private fun hasSecondStepForArrow(stepInfo: RouteInfo?) : Boolean {
        return stepInfo != null
    }

    private fun hasSecondStepForRouteName(stepInfo: RouteInfo?) : Boolean {
        return stepInfo != null
    }

    private fun hasSecondStepForRouteIcon(stepInfo: RouteInfo?) : Boolean {
        return stepInfo != null
    }
}
