/*
 * Shows a cast post's attachments and an add tile, and picks the delegate for each position from
 * the bean's type field: 0 for ImageItem and 1 for AddImageItem.
 */
package social.castpost

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter
import com.selnenor.pulse.ui.social.group.bean.EditImageBean

class ImageListAdapter(
    context: Context,
    showRemove: Boolean,
    compact: Boolean,
    deleteCall: ((EditImageBean) -> Unit)?,
    clickCall: ((EditImageBean) -> Unit)?,
    addIconClickCall: (() -> Unit)?,
) : DelegateAdapter(context) {
    init {
        // Passes itself so that ImageItem can read the item count and the data list.
        registerDelegate(ImageItem(context, this, showRemove, compact, deleteCall, clickCall))
        registerDelegate(AddImageItem(addIconClickCall))
    }

    override fun resolveItemViewType(position: Int): Int {
        val itemData: EditImageBean = getData(position) as EditImageBean
        return itemData.type
    }
}
