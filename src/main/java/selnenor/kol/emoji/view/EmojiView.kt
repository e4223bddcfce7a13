/*
 * An emoji picker built on a ViewPager of eight grid fragments, recents first and then seven
 * categories, with one tab button per page and a backspace key that repeats while held. The grids
 * report clicks back through onClick, and the emoji is written into the EditText given to
 * setInputEditText. Until that call, emoji clicks and backspace do nothing. Page changes move the
 * tab highlight and store the page index in EmojiconRecentsManager, which also decides the
 * starting page. addRecentEmoji forwards to the recents fragment held by the adapter.
 */
package selnenor.kol.emoji.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import emojidata.Cars
import emojidata.Electronics
import emojidata.Food
import emojidata.Nature
import emojidata.People
import emojidata.Sport
import emojidata.Symbols
import emojigrid.EmojiGridFragment
import emojigrid.OnEmojiClickListener
import emojigrid.RecentEmojiGridFragment
import emojirecents.EmojiRecents
import numeric.ViewClickBinder
import com.selnenor.pulse.R
import selnenor.kol.emoji.adapter.EmojiPagerAdapter
import selnenor.kol.emoji.adapter.RepeatListener
import selnenor.kol.emoji.databinding.EmojiconsBinding
import selnenor.kol.emoji.emoji.Emojicon
import selnenor.kol.emoji.helper.EmojiconRecentsManager
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility")
internal class EmojiView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attr, style), OnEmojiClickListener, ViewPager.OnPageChangeListener, EmojiRecents {
    private val binding = EmojiconsBinding.inflate(LayoutInflater.from(context), this, true)
    private var inputEditText: EditText? = null
    private val darkTint = Color.parseColor("#495C66")
    private val accentTint = context.getColor(R.color.selnenorPulseColorAccent)
    private val lightTint = Color.parseColor("#E6EBEF")

    private val pagerAdapter: EmojiPagerAdapter
    private val tabButtons: List<ImageButton>
    /**
     * -1 means no page has been selected yet, so the first onPageSelected call always goes
     * through.
     */
    private var currentPage = -1
    private val recentsManager: EmojiconRecentsManager

    init {
        binding.emojisPager.setOnPageChangeListener(this)
        recentsManager = EmojiconRecentsManager.getInstance(context)

        val recentFragment = RecentEmojiGridFragment(context, null, null, this, false)
        val fragments = listOf(
            recentFragment,
            EmojiGridFragment(context, People.DATA, this, this, false),
            EmojiGridFragment(context, Nature.DATA, this, this, false),
            EmojiGridFragment(context, Food.DATA, this, this, false),
            EmojiGridFragment(context, Sport.DATA, this, this, false),
            EmojiGridFragment(context, Cars.DATA, this, this, false),
            EmojiGridFragment(context, Electronics.DATA, this, this, false),
            EmojiGridFragment(context, Symbols.DATA, this, this, false),
        )
        pagerAdapter = EmojiPagerAdapter(fragments)
        binding.emojisPager.setAdapter(pagerAdapter)

        // This order must match the fragment list, because a single index is used for both the tab
        // and the page.
        tabButtons = listOf(
            binding.emojisTab0Recents,
            binding.emojisTab1People,
            binding.emojisTab2Nature,
            binding.emojisTab3Food,
            binding.emojisTab4Sport,
            binding.emojisTab5Cars,
            binding.emojisTab6Elec,
            binding.emojisTab7Sym,
        )
        tabButtons.forEachIndexed { index, tab ->
            ViewClickBinder.setOnClick(tab, action = { onTabClick(index, it) })
        }
        // Holding the key repeats deletion, first after initialInterval and then every
        // normalInterval.
        binding.emojisBackspace.setOnTouchListener(
            RepeatListener(
                initialInterval = 500,
                normalInterval = 50,
                clickListener = this::onBackspaceClick
            )
        )

        // Without any recent emojis, open the first category instead of the empty recents page
        val recentPage = recentsManager.recentPage
        val newRecentPage = if (recentPage == 0 && recentsManager.size() == 0) 1 else recentPage
        // The pager already shows page 0, and setting it again would not report a page change.
        // Page 0 therefore goes to onPageSelected directly, so the recents tab gets highlighted.
        // Other pages are set without animation and come back through onPageSelected.
        if (newRecentPage == 0) {
            onPageSelected(newRecentPage)
        } else {
            binding.emojisPager.setCurrentItem(newRecentPage, false)
        }
    }

    private fun onTabClick(index: Int, v: View) {
        binding.emojisPager.setCurrentItem(index)
    }

    private fun onBackspaceClick(v: View) {
        // Only a key-down event is sent. EditText acts on KEYCODE_DEL when the key goes down,
        // deleting the selection or the character before the cursor.
        val evt = KeyEvent(
            0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
            KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
        )
        inputEditText?.dispatchKeyEvent(evt)
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixed: Int) {}

    override fun onPageSelected(index: Int) {
        if (currentPage == index)
            return

        // Indexes outside 0 to 7, the range of tabButtons, are ignored.
        if (index < 0 || index >= tabButtons.size)
            return

        if (currentPage >= 0 && currentPage < tabButtons.size) {
            tabButtons.get(currentPage)
                .isSelected = false
        }

        tabButtons.get(index)
            .isSelected = true
        currentPage = index
        // Stored so that the next EmojiView opens on this page.
        recentsManager.setRecentPage(index)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun addRecentEmoji(context: Context, emojicon: Emojicon) {
        pagerAdapter.getRecentFragment()?.addRecentEmoji(context, emojicon)
    }

    override fun onClick(emojiIcon: Emojicon?) {
        // A null emoji is ignored.
        emojiIcon ?: return
        insertEmoji(emojiIcon)
    }

    fun insertEmoji(emojiIcon: Emojicon) {
        inputEditText?.apply {
            val start = selectionStart
            val end = selectionEnd
            // selectionStart is -1 when the field has no selection, and then the emoji is appended
            // at the end. Otherwise the selected range is replaced. A backwards selection from 5
            // to 2 replaces 2..5, and a caret at 3 (start = end = 3) inserts at position 3.
            if (start < 0) {
                append(emojiIcon.emoji)
            } else {
                text?.replace(
                    min(start, end), max(start, end),
                    emojiIcon.emoji, 0, emojiIcon.emoji.length
                )
            }
        }
    }

    fun setInputEditText(inputEt: EditText) {
        inputEditText = inputEt
    }
}
