/*
 * Lets the user pick one SwapRoutePriorityBean from a list shown in a RecyclerView, and marks the
 * current choice with a check icon. The dialog owns selectedBean, and the nested adapter reads it
 * through its dialog reference while binding each row. Tapping a row updates the selection,
 * refreshes the old and new rows, passes the choice to the callback and closes the dialog.
 */
package ui.swap.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.databinding.AdapterSwapRoutePrioritySelBinding
import com.selnenor.pulse.databinding.DialogSwapRoutePrioritySelectBinding
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRoutePriorityBean
import viewext.setVisibleIf

class SwapRoutePriorityDialog(
    context: Context,
    private val data: List<SwapRoutePriorityBean>,
    defaultSelectedBean: SwapRoutePriorityBean,
    private val callback: (SwapRoutePriorityBean) -> Unit
) : BaseViewBindingDialog<DialogSwapRoutePrioritySelectBinding>(context) {

    /**
     * Starts at defaultSelectedBean. Rows compare against it with ==, so the default must equal an
     * item in data for a check mark to appear at first.
     */
    private var selectedBean: SwapRoutePriorityBean = defaultSelectedBean

    private var adapter = SwapRoutePriorityAdapter(context, this)

    override fun createBinding(): DialogSwapRoutePrioritySelectBinding {
        return DialogSwapRoutePrioritySelectBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {

        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(context, space = 4))
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { holder, item ->
            val last = adapter.getIndexOfData(selectedBean)
            selectedBean = item!!
            val current = adapter.getIndexOfData(item)
            adapter.notifyItemChanged(last)
            adapter.notifyItemChanged(current)
            callback(selectedBean)
            dismiss()
        }

        adapter.setData(data)

    }

    /**
     * The adapter holds a reference to the dialog, so onBindHolder sees the current selection
     * without it being passed in.
     */
    private class SwapRoutePriorityAdapter(
        private val adapterContext: Context,
        private val dialog: SwapRoutePriorityDialog
    ) : ViewBindingAdapter<AdapterSwapRoutePrioritySelBinding, SwapRoutePriorityBean>(adapterContext) {

        override fun onCreateViewBinding(parent: ViewGroup): AdapterSwapRoutePrioritySelBinding {
            return AdapterSwapRoutePrioritySelBinding.inflate(
                LayoutInflater.from(adapterContext),
                parent,
                false
            )
        }

        override fun onBindHolder(binding: AdapterSwapRoutePrioritySelBinding, data: SwapRoutePriorityBean) {
            binding.tvPriority.text = data.name
            binding.ivSel.setVisibleIf {
                data == dialog.selectedBean
            }
        }
    }
}
