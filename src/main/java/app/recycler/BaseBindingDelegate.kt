package app.recycler

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate

/**
 * A delegate whose rows are view bindings: subclasses build the binding and fill it; no layout id
 * is used.
 */
abstract class BaseBindingDelegate : ItemDelegate<Any>() {

    abstract override fun createViewBinding(parent: ViewGroup): ViewBinding

    abstract fun bindData(binding: ViewBinding, data: Any)

    override fun getLayoutId(): Int = 0

    override fun convert(holder: BaseViewHolder2, model: Any) {
        // Every holder of this delegate was built from createViewBinding, so it has a binding.
        bindData(holder.binding, model)
    }
}
