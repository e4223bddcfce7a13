/*
 * Meets the ItemSelectionListener contract with handlers that do nothing with the position.
 */
package com.selnenor.pulse.ui.social.tag.ui

import app.listener.ItemSelectionListener

class TabSelectListener() : ItemSelectionListener {
    override fun onItemSelected(position: Int) {
    }

    override fun onItemRemoved(position: Int) {
    }
}
