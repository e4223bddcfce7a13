/*
 * Renders the add-image tile as view type 1 and calls the optional listener on each tap. It
 * ignores the bound data, and a tap does nothing when there is no listener.
 */
package social.castpost

import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.bean.EditImageBean

class AddImageItem(private val listener: (() -> Unit)?) : ItemDelegate<EditImageBean>() {
    /**
     * This must equal the type field of the bean that stands for this tile, because
     * ImageListAdapter picks delegates by that field.
     */
    override fun getItemViewType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_post_img_add
    }

    override fun convert(holder: BaseViewHolder2, data: EditImageBean) {
        holder.itemView.setOnClickListener {
            if (listener != null) {
                listener.invoke()
            }
        }
    }
}
