package delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate

/**
 * An ItemDelegate whose rows are view bindings, in the onCreateViewBinding/onBindHolder form of
 * ViewBindingAdapter: subclasses give the view type, inflate the binding and bind an item to it.
 */
abstract class ViewBindingDelegate : ItemDelegate<Any>() {

    abstract fun viewType(): Int

    abstract fun onCreateViewBinding(parent: ViewGroup): ViewBinding

    abstract fun onBindHolder(binding: ViewBinding, o: Any?)

    override fun getItemViewType(): Int = viewType()

    override fun getLayoutId(): Int = 0

    override fun createViewBinding(parent: ViewGroup): ViewBinding = onCreateViewBinding(parent)

    override fun convert(holder: BaseViewHolder2, model: Any) {
        onBindHolder(holder.binding, model)
    }
}
