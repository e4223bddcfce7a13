package palette

import android.content.res.ColorStateList

object ColorStateLists {
    /** One colour for every state. */
    @JvmStatic
    fun of(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
