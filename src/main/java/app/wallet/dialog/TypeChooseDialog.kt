/*
 * Shows a dialog of type options given as pairs, the first value a key and the second the visible
 * label, and checks the row whose key equals currentType. Tapping a different key calls
 * onTypeSelected with that pair and shows its check; tapping the current one only closes the
 * dialog.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.databinding.AdapterSimpleTextCheckboxBinding
import com.selnenor.pulse.databinding.DialogChooseAddressBinding
import numeric.gone
import numeric.onSingleClick
import numeric.visible
import numeric.visibleIf

class TypeChooseDialog(
    context: Context,
    private val items: List<Pair<String, String>>,
    val currentType: String,
    val onTypeSelected: (Pair<String, String>) -> Unit
) : BaseViewBindingDialog<DialogChooseAddressBinding>(context) {
    override fun createBinding(): DialogChooseAddressBinding {
        return DialogChooseAddressBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        binding.tvTitle.gone()
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration2(context, 12),
        )
        val adapter = object : BaseRecyclerAdapter<Pair<String, String>>(
            context, AdapterSimpleTextCheckboxBinding::class.java
        ) {
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2,
                item: Pair<String, String>,
            ) {
                (holder.binding as? AdapterSimpleTextCheckboxBinding)?.let { binding ->
                    binding.tvSimpleText.text = item.second
                    // Only rows whose key matches currentType are checked; labels play no part, so
                    // two pairs sharing that key would both show a check.
                    binding.ivChecked.visibleIf(item.first == currentType)
                    binding.root.onSingleClick {
                        // currentType is fixed at construction and never updated here, so the test
                        // is against the type the dialog opened with; the dialog closes in either
                        // case.
                        if (currentType != item.first) {
                            onTypeSelected(item)
                            binding.ivChecked.visible()
                        }
                        dismiss()
                    }
                }
            }
        }
        adapter.setData(items)
        binding.recyclerView.adapter = adapter
    }
}
