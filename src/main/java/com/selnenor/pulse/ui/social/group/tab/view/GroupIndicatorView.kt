/*
 * A RecyclerView that carries a tab-change callback. Callers must assign it before reading it, or
 * lateinit throws.
 */
package com.selnenor.pulse.ui.social.group.tab.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
class GroupIndicatorView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

	lateinit var onTabChangeListener: (Int) -> Unit
}
