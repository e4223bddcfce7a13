/*
 * Shows a dialog with a horizontal strip of emoji images taken from the emojiList rows of the
 * SocialCastManager singleton, and passes the tapped item to mCallback. bindViews wires the layout
 * manager, spacing, data and click handling, and the inner adapter loads each item's url into its
 * image view with Glide.
 */
package app.social.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.BaseViewBindingDialog
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogEmojiBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.tag.bean.EmojiItem

/**
 * 表情选择框
 */
class EmojiPickerDialog(context: Context, private val mCallback: (EmojiItem) -> Unit) :
    BaseViewBindingDialog<DialogEmojiBinding>(context) {
    override fun createBinding(): DialogEmojiBinding {
        return DialogEmojiBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        // Horizontal and not reversed, so the items scroll sideways in list order.
        binding.bbRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.bbRecyclerView.addItemDecoration(SpacingItemDecoration2(context, 20))
        // The list is read once, when the views are bound.
        val emojiList = SocialCastManager.getInstance().emojiList.rows
        val adapter = EmojiAdapter(context)
        adapter.setData(emojiList)
        binding.bbRecyclerView.adapter = adapter
        // The callback runs before dismiss. data!! throws if the adapter reports a null item.
        adapter.setOnItemClickListener { holder: BaseViewHolder2?, data: EmojiItem? ->
            mCallback.invoke(
                data!!
            )
            dismiss()
        }
    }

    /**
     * Inner so that bindEmoji can reach the dialog's context for Glide.
     */
    inner class EmojiAdapter(context: Context) :
        BaseRecyclerAdapter<EmojiItem>(context, R.layout.adapter_emoji) {
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: EmojiItem) {
            bindEmoji(holder, data)
        }

        fun bindEmoji(holder: BaseViewHolder2, data: EmojiItem) {
            val emojiIv = holder.getView<ImageView>(R.id.emojiIv)
            // The load is tied to the dialog's context and replaces whatever the recycled emojiIv
            // showed before.
            Glide.with(this@EmojiPickerDialog.context).load(data.url).into(emojiIv)
        }
    }
}
