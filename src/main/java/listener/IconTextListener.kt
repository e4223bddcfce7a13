package listener

import app.groupmenu.GroupMenuItem

/** Tap on a row of the group icon-and-text menu; gets the row's adapter position and its item. */
interface IconTextListener {
    fun onItemClick(position: Int, groupProfileFunc: GroupMenuItem)
}
