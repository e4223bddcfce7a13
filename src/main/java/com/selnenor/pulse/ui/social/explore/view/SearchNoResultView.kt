/*
 * Shows a no-result message: it inflates its layout into itself and puts the searched keyword into
 * the tip text through a formatted string resource.
 */
package com.selnenor.pulse.ui.social.explore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil

class SearchNoResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val tipsView: TextView

    init {
        // Attaching to this makes the layout's views children of this LinearLayout, so
        // findViewById can find the tip view.
        LayoutInflater.from(context).inflate(R.layout.layout_social_search_no_result, this, true)
        tipsView = findViewById(R.id.tv_no_result_tips)
    }

    fun setNoResultKeyword(keyword: String) {
        // The keyword is passed as the format argument of the no-results string.
        tipsView.text = StringUtil.getFormattedString(R.string.pulse_noResultsForSearch, keyword)
    }
}
