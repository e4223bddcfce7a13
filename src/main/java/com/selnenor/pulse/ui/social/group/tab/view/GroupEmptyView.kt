/*
 * Shows an empty-state panel for a group tab, made of an image, a message, one button and an
 * optional title. setGroupCode and setDMEmptyView pick the content and pass a click handler to
 * showEmptyState. The handlers open the group search screen, a tab of SocialTradeMainActivity or
 * the new-chat route, and most of them also log a Tracker click event. Only the DM paths make
 * tvTitle visible. The other branches leave the title as it was until a button handler hides it.
 */
package com.selnenor.pulse.ui.social.group.tab.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import analytics.Tracker
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewGroupEmptyBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.explore.group.SearchGroupV2Activity

class GroupEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

	/**
	 * The two-argument inflate with this as the parent puts the layout's children straight into
	 * this LinearLayout.
	 */
	val binding = ViewGroupEmptyBinding.inflate(LayoutInflater.from(context), this)

	init {
		orientation = VERTICAL
		gravity = Gravity.CENTER_HORIZONTAL
	}

	/**
	 * Each call sets a new click listener on the button, so only the most recent onConfirm runs.
	 */
	fun showEmptyState(drawableRes: Int, strRes: Int, btnRes: Int, onConfirm: () -> Unit) {
		binding.ivImg.setImageResource(drawableRes)
		binding.tvContent.setText(strRes)
		binding.btnConfirm.setText(btnRes)
		binding.btnConfirm.setOnClickListener {
			onConfirm.invoke()
		}
	}

	fun openSocialTradeTab() {
		// The check only passes when the view's context is the activity itself. A wrapped context
		// falls through to starting the activity with tab 0 and "group".
		val activity = context
		if (activity is SocialTradeMainActivity) {
			activity.showTab(0)
		} else {
			SocialTradeMainActivity.startWithSecondTab(context, 0, "group")
		}
	}

	/**
	 * Shows the same content as the "DM" branch of setGroupCode, but the button goes through
	 * openNewChatFromDm with the given code.
	 */
	fun setDMEmptyView(groupCode: String) {
		showEmptyState(
			R.drawable.ic_kol_empty,
			R.string.builtForOnChainUsers,
			R.string.startNewChat,
			onConfirm = { openNewChatFromDm(groupCode) },
		)
		binding.tvTitle.isVisible = true
	}

	fun setGroupCode(groupCode: String) {
		// Matching is exact and case-sensitive. For example, "dm" or an empty code falls to the
		// else branch and shows the find-a-group content.
		when (groupCode) {
			"DM" -> {
				showEmptyState(
					R.drawable.ic_kol_empty,
					R.string.builtForOnChainUsers,
					R.string.startNewChat,
					onConfirm = { openNewChatFromGroup(groupCode) },
				)
				binding.tvTitle.isVisible = true
			}

			"NFT" -> {
				showEmptyState(
					R.drawable.ic_kol_empty,
					R.string.pulse_group_snap_nft_to_unlock_group,
					R.string.pulse_group_start_now,
					onConfirm = { onNftStartNow(groupCode) },
				)
			}

			"TOKEN" -> {
				showEmptyState(
					R.drawable.ic_kol_empty,
					R.string.pulse_group_grab_tokens_to_unlock_group,
					R.string.pulse_group_start_now,
					onConfirm = { onTokenStartNow(groupCode) },
				)
			}

			else -> {
				showEmptyState(
					R.drawable.ic_kol_empty,
					R.string.pulse_group_join_group_to_enjoy_onchain_vibe,
					R.string.pulse_group_find_a_group,
					onConfirm = { onJoinGroupStart() },
				)
			}
		}
	}

	/**
	 * Unlike the other handlers, this one logs no Tracker event.
	 */
	fun onJoinGroupStart() {
		SearchGroupV2Activity.start(context, 0)
		binding.tvTitle.isVisible = false
	}

	fun onNftStartNow(code: String) {
		openSocialTradeTab()
		// The tab value is the code in lowercase, so "NFT" is logged as "nft".
		Tracker.trackClickDetail("group", "start_now", mapOf("tab" to code.lowercase()))
		binding.tvTitle.isVisible = false
	}

	fun onTokenStartNow(code: String) {
		openSocialTradeTab()
		Tracker.trackClickDetail("group", "start_now", mapOf("tab" to code.lowercase()))
		binding.tvTitle.isVisible = false
	}

	private fun openNewChatFromDm(type: String) {
		// The route is navigated by path with no context argument. The click is tracked after
		// navigation is requested.
		ARouter.getInstance().build("/search/SearchObjectToNewChatActivity").navigation()
		Tracker.trackClickDetail("group", "start_now", mapOf("tab" to type.lowercase()))
	}

	private fun openNewChatFromGroup(type: String) {
		ARouter.getInstance().build("/search/SearchObjectToNewChatActivity").navigation()
		Tracker.trackClickDetail("group", "start_now", mapOf("tab" to type.lowercase()))
	}
}
