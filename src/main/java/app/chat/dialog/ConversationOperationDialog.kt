/*
 * Shows a dialog of actions for one IM conversation. bindViews sets up the list with the private
 * adapter and gives it OperationItem rows. A row click dispatches on the item's type to
 * deleteConversation2. That method asks the IM conversation manager to delete the conversation,
 * then either dismisses the dialog or shows the error in a snackbar.
 */
package app.chat.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ext.ActivityUtils
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.sendbird.uikit.databinding.DialogConversationOperationBinding
import com.sendbird.uikit.databinding.ItemImUserOperationBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

/**
 * 会话操作弹窗
 */
class ConversationOperationDialog(context: Context, private val conversation: ConversationInfo) :
    BaseViewBindingDialog<DialogConversationOperationBinding>(context) {
    /**
     * Created with the dialog and used by bindViews both as the list's adapter and as the holder
     * of the item rows.
     */
    private val adapter = OperationAdapter(context)

    public override fun createBinding(): DialogConversationOperationBinding {
        return DialogConversationOperationBinding.inflate(LayoutInflater.from(context))
    }

    public override fun bindViews(view: View) {
        binding.rvMemberList.setLayoutManager(SelnenorLinearLayoutManager(context))
        val decoration = SpacingItemDecoration2(context, 20)
        binding.rvMemberList.addItemDecoration(decoration)
        binding.rvMemberList.setAdapter(adapter)

        // Only one row is supplied: type 0, the trash icon, the localized delete title and an
        // empty description. The click handler's single branch is therefore type 0.
        adapter.setData(listOf(OperationItem(0,R.drawable.custom_ic_trash,context.getString(R.string.custom_sb_delete),"")))
        // The adapter is typed on Any, so the clicked object is cast back to OperationItem; any
        // other object would throw a ClassCastException.
        adapter.setOnItemClickListener { position, `object` ->
            val operationItem:OperationItem = `object` as OperationItem
            when(operationItem.type){

                0-> deleteConversation2()

            }
        }
    }

    fun deleteConversation2() {
        // closeActivity is called on the dialog's context before the request is sent; the result
        // reaches the UI only through the callback below.
        ActivityUtils.closeActivity(context)
        V2TIMManager.getConversationManager().deleteConversation(conversation.conversationId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                ActivityUtils.hideKeyboard(context)
                // A null error description is shown as an empty message.
                SnackbarHelper.builderForDialog(this@ConversationOperationDialog).showError(desc ?: "")
            }

            override fun onSuccess() {
                ActivityUtils.hideKeyboard(context)
                dismiss()
            }
        })
    }


    /**
     * 列表适配
     */
    private class OperationAdapter(private val ctx: Context) : ViewBindingAdapter<ViewBinding, Any>(ctx) {

        fun bindItem(binding: ItemImUserOperationBinding, data: OperationItem) {
            binding.tvTitle.text =data.title
            binding.tvDesc.text = data.desc
            binding.ivIcon.setImageResource(data.icon)
        }

        override fun onCreateViewBinding(parent: ViewGroup): ItemImUserOperationBinding {
            return ItemImUserOperationBinding.inflate(LayoutInflater.from(ctx), parent, false)
        }

        /**
         * Bridges the generic adapter to the typed bindItem. Both casts assume every row was built
         * by onCreateViewBinding and holds an OperationItem.
         */
        override fun onBindHolder(binding: ViewBinding, o: Any) {  bindItem(binding as ItemImUserOperationBinding, o as OperationItem) }
    }

    /**
     * type selects the click action, icon is a drawable resource ID, and title and desc fill the
     * row's two text views.
     */
    data class OperationItem(val type:Int,val icon:Int,val title:String,val desc: String) {
        override fun toString(): String = "Item(type=$type, icon=$icon, title=$title, desc=$desc)"
    }

    companion object
}
