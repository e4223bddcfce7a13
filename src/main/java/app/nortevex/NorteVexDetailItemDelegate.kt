/*
 * Binds one swap detail row from a SwapWrapUIData item's swapDetailItem: a label, an optional
 * discount, a value with its color, an optional network icon and an optional copy button. The
 * adapter calls createViewBinding to inflate the row and then calls convert for each item. convert
 * reads swapDetailItem and decides each optional view's visibility from whether its field is null
 * or empty. A copy click hands the value to the clipboard through onCopyClick.
 */
package app.nortevex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.wallet.model.SwapWrapUIData
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.databinding.AdapterNorteVexDetailListItemBinding
import numeric.hide
import numeric.onClick
import numeric.show
import numeric.showIf

class NorteVexDetailItemDelegate : ItemDelegate<Any>() {
    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        return AdapterNorteVexDetailListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun getItemViewType(): Int {
        // View type 3 keeps these rows apart from the route rows, which use 4 and 5.
        return 3
    }

    override fun convert(holder: BaseViewHolder2, item: Any) {
        // This is an unchecked cast, so any item that is not a SwapWrapUIData throws
        // ClassCastException. If swapDetailItem is null, none of the row's views are touched.
        val swapWrapUIData = item as SwapWrapUIData
        (holder.binding as? AdapterNorteVexDetailListItemBinding)?.let { binding ->
            swapWrapUIData
                .swapDetailItem?.let { data ->
                    binding.tvHistoryItemLabel.text = data.label
                    // The discount view is hidden when the discount is null or empty, but its text
                    // is still assigned on the next line.
                    binding.tvHistoryItemDiscount.showIf(
                        data.discount.isNullOrEmpty().not()
                    )
                    binding.tvHistoryItemDiscount.text = data.discount

                    binding.tvHistoryItemValue.text = data.value

                    // The icon is shown and loaded only for a non-null, non-empty URL, so an empty
                    // string hides it like null does.
                    if (data.networkIcon?.isNotEmpty() == true) {
                        binding.imgHistoryItemNetwork.show()
                        ImageUtil2.loadAvatar(
                            binding.root.context,
                            binding.imgHistoryItemNetwork,
                            data.networkIcon
                        )
                    } else {
                        binding.imgHistoryItemNetwork.hide()
                    }

                    // A null valueColor falls back to the pulse_text2 color rather than keeping a
                    // color left over from a recycled row.
                    binding.tvHistoryItemValue.setTextColor(
                        data.valueColor
                            ?: binding.root.context.getColor(R.color.pulse_text2)
                    )

                    // The copy icon is only shown for a non-empty copy value
                    data.copyValue?.let {
                        // A non-null but empty copyValue reaches the inner elvis and hides the
                        // icon.
                        it.takeIf { it.length > 0 }?.let { value ->
                            binding.imgHistoryItemCopy.show()
                            binding.imgHistoryItemCopy.onClick {
                                // The click listener captures the value from this bind, so each
                                // rebind replaces it with the current row's value.
                                binding.onCopyClick(value)
                            }
                        } ?: binding.imgHistoryItemCopy.hide()
                    } ?: {
                        binding.imgHistoryItemCopy.hide()
                    }()
                }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_swap_history_detail_list_item
    }

    private fun AdapterNorteVexDetailListItemBinding.onCopyClick(data: String) {
        ClipboardUtils.copy(root.context, data)
    }
}
