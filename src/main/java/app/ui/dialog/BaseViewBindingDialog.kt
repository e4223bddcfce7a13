/*
 * Makes a bottom sheet's content from a ViewBinding: createContentView stores createBinding's
 * result in binding and returns its root, and getLayoutId is fixed to View.NO_ID.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialog.BaseBottomSheet

/**
 * ViewBinding的通用弹窗
 * @see ScaledBaseDialog
 */
abstract class BaseViewBindingDialog<VB : ViewBinding>(context: Context) : BaseBottomSheet(context) {

    lateinit var binding: VB

    abstract fun createBinding(): VB

    override fun createContentView(): View {
        binding = createBinding()
        return binding.root
    }

    final override fun getLayoutId(): Int = View.NO_ID
}
