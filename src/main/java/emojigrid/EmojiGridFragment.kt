/*
 * Builds one page of an emoji picker as a grid view backed by an adapter, plus a subclass for
 * recently used emoji. The base class keeps only the given emoji that the default font can draw,
 * hands them to its adapter, and on a tap passes the tapped item first to the recents receiver and
 * then to the listener. The recents page runs its own init after the base one, so the manager's
 * list replaces the filtered data. It re-reads that list after each push.
 */
package emojigrid

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import emojirecents.EmojiRecents
import selnenor.kol.emoji.databinding.EmojiconGridBinding
import selnenor.kol.emoji.databinding.EmojiconItemBinding
import selnenor.kol.emoji.emoji.Emojicon
import selnenor.kol.emoji.helper.EmojiconRecentsManager

/** Told of each emoji tapped in a picker page. */
interface OnEmojiClickListener {
    fun onClick(emojiIcon: Emojicon?)
}

/**
 * One page of the emoji picker: a grid of [data]. A tap hands the emoji to [recents] and then to
 * [listener]. Emoji that the device font has no glyph for are left out.
 */
open class EmojiGridFragment(
    protected val context: Context,
    data: Array<Emojicon>?,
    private val recents: EmojiRecents?,
    private val listener: OnEmojiClickListener?,
    private val useSystemDefault: Boolean,
) {
    /**
     * Inflated with no parent, so whoever uses [view] attaches it.
     */
    private val binding = EmojiconGridBinding.inflate(LayoutInflater.from(context))
    /**
     * Protected so the recents subclass can swap the items.
     */
    protected val adapter = EmojiAdapter()
    val view: View get() = binding.root

    init {
        val paint = Paint()
        // A fresh Paint uses the default typeface, so hasGlyph keeps only emoji that font can
        // draw; null data gives an empty grid.
        adapter.items = data.orEmpty().filter { paint.hasGlyph(it.emoji) }
        binding.EmojiGridView.adapter = adapter
        binding.EmojiGridView.setOnItemClickListener { _, _, position, _ ->
            val emoji = adapter.getItem(position)
            recents?.addRecentEmoji(context, emoji)
            listener?.onClick(emoji)
        }
    }

    protected inner class EmojiAdapter : BaseAdapter() {
        var items: List<Emojicon> = emptyList()
            set(value) {
                // Each new list is announced at once, so the grid redraws whenever items are
                // replaced.
                field = value
                notifyDataSetChanged()
            }

        override fun getCount(): Int = items.size

        override fun getItem(position: Int): Emojicon = items[position]

        /**
         * Ids are positions, so they change when the list changes.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound instead of inflated; a new row takes the parent's layout
            // params but is not attached, since the grid adds it.
            val item = convertView?.let { EmojiconItemBinding.bind(it) }
                ?: EmojiconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            item.emojiconIcon.setUseSystemDefault(useSystemDefault)
            item.emojiconIcon.text = getItem(position).emoji
            return item.root
        }
    }
}

/** The first picker page: the recently picked emoji, newest first. */
class RecentEmojiGridFragment(
    context: Context,
    data: Array<Emojicon>?,
    recents: EmojiRecents?,
    listener: OnEmojiClickListener?,
    useSystemDefault: Boolean,
) : EmojiGridFragment(context, data, recents, listener, useSystemDefault) {
    private val manager = EmojiconRecentsManager.getInstance(context)

    init {
        // The recents are not passed through the glyph filter.
        adapter.items = manager.getRecents()
    }

    fun addRecentEmoji(context: Context, emojicon: Emojicon) {
        // Push first, then re-read, so the grid shows the list in the manager's new order.
        manager.push(emojicon)
        adapter.items = manager.getRecents()
    }
}
