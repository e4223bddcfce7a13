package delegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate

/**
 * An ItemDelegate whose rows come from a view binding: subclasses give the view type, inflate the
 * binding and bind an item to it. There is no layout id; inflation always goes through
 * createBinding.
 */
abstract class BindingItemDelegate : ItemDelegate<Any>() {

    abstract fun getViewType(): Int

    abstract fun createBinding(parent: ViewGroup): ViewBinding

    abstract fun convert(binding: ViewBinding, item: Any)

    override fun getItemViewType(): Int = getViewType()

    override fun getLayoutId(): Int = 0

    override fun createViewBinding(parent: ViewGroup): ViewBinding = createBinding(parent)

    override fun convert(holder: BaseViewHolder2, model: Any) {
        convert(holder.binding, model)
    }
}
