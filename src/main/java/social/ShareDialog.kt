/*
 * Bottom sheet for a post (cast) that lists social share targets in a horizontal row and offers
 * copy-link, emoji-react and optional delete actions. On construction it requests invite info and
 * stores a cast-specific invite link, which the copy-link and share actions read later; until that
 * request succeeds the link stays empty, so copying does nothing and shares pass an empty link.
 * sourceType changes the layout: 8 passes the list and two action views to last, and 10 or 13 hide
 * delete whatever canDelete says. Each action dismisses the sheet, and share clicks also report
 * the share and log a tracking event.
 */
package social

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ClipboardUtils
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.bean.PulseInviteInfo
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import com.sendbird.uikit.utils.TextUtils
import app.dialog.BaseBottomSheet
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import analytics.Tracker
import share.SnsShareGenerator
import ui.decoration.LeftSpaceDecoration
import views.bindClick
import views.last
import views.setVisibleState

class ShareDialog(
    context: Context,
    private val mCastInfo: PostCastInfo,
    private val canDelete: Boolean,
    private val sourceType: Int,
    private val onEmoji: () -> Unit,
    private val onDelete: () -> Unit,
) : BaseBottomSheet(context) {
    /**
     * Filled asynchronously by the invite request in init; it stays empty if that request fails,
     * since onFailure does nothing.
     */
    private var inviteLink = ""
    init {
        // The request starts as soon as the dialog is constructed, before bindViews, so an early
        // click can still see the empty link.
        SocialManager.getInstance().requestInviteInfo(1000, object : SelnenorCallback<PulseInviteInfo>{
            override fun onFailure(e: SelnenorException) {
            }

            override fun onSuccess(data: PulseInviteInfo) {
                inviteLink = data.getCastInviteLink(mCastInfo.id.toString(), false)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_social_post_share
    }

    override fun bindViews(root: View) {
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val itemDecoration = LeftSpaceDecoration(leftSpace = 20f.dpToPx())
        recyclerView.addItemDecoration(itemDecoration)
        val shareTargetAdapter = ShareTargetAdapter(context)
        // This order is the order shown in the horizontal list.
        shareTargetAdapter.setData(
            listOf(
                SnsShareGenerator.twitterProvider,
                SnsShareGenerator.telegramProvider,
                SnsShareGenerator.whatsappProvider,
                SnsShareGenerator.facebookProvider,
                SnsShareGenerator.redditProvider,
            )
        )
        recyclerView.adapter = shareTargetAdapter

        val deleteTv = root.findViewById<TextView>(R.id.share_delete)
        deleteTv.setVisibleState(canDelete)
        deleteTv.bindClick { onDeleteClicked() }

        val emojiTv = root.findViewById<TextView>(R.id.share_emoji_react)
        emojiTv.bindClick { onEmojiClicked() }

        val copyLinkLayout = root.findViewById<LinearLayout>(R.id.share_copy_link_ll)
        copyLinkLayout.setOnClickListener { onCopyLinkClicked(it) }

        if (sourceType == 8) {
            last(recyclerView)
            last(emojiTv)
            last(copyLinkLayout)
        }
        // Checked after the click binding, so for sourceType 10 or 13 only visibility changes and
        // canDelete is overridden.
        if (sourceType == 10 || sourceType == 13) {
            deleteTv.setVisibleState(false)
        }
    }
    /**
     * Each event carries the chosen target name, or copy_link, together with the cast id.
     */
    private fun trackShare(select: String) {
        Tracker.trackClickDetail(
            "square_main",
            "share_icon",
            mapOf(
                "share_select" to select,
                "cast_id" to mCastInfo.id,
            )
        )
    }

    /**
     * Dismisses first, then runs the caller's action.
     */
    private fun onDeleteClicked() {
        dismiss()
        onDelete()
    }
    private fun onEmojiClicked() {
        dismiss()
        onEmoji()
    }
    private fun onCopyLinkClicked(view: View) {
        // With no link yet, the clipboard copy, snackbar and tracking are skipped, but the sheet
        // still closes.
        if (!TextUtils.isEmpty(inviteLink)) {
            ClipboardUtils.copy(context, inviteLink)
            SnackbarHelper.showInfo(StringUtil.getFormattedString(R.string.Copied))
            trackShare("copy_link")
        }
        dismiss()
    }

    inner class ShareTargetAdapter(context: Context) :
        BaseRecyclerAdapter<SnsShareGenerator.Provider>(context, R.layout.adapter_social_share_item) {
        /**
         * Every row shows the same points value from the cast config; only the icon and the
         * tracked name depend on the provider.
         */
        override fun onBindDefViewHolder(holder: BaseViewHolder2, data: SnsShareGenerator.Provider) {
            holder.setText2(R.id.tv_points, "+" + SocialCastManager.getInstance().castConfig.sharedPoints)
            holder.setTextColor2(R.id.tv_points, ColorUtils.getColor(R.color.pulse_green1))
            val headImg = holder.getView(R.id.img_head) as ImageView
            val image: Int
            var name = ""
            // Providers are matched by equality against the five known instances; any other
            // provider gets the default avatar and an empty name, which later skips tracking.
            when (data) {
                SnsShareGenerator.twitterProvider -> {
                    name = "Twitter"
                    image = R.drawable.ic_social_twitter
                }

                SnsShareGenerator.facebookProvider -> {
                    name = "Facebook"
                    image = R.drawable.ic_social_facebook
                }

                SnsShareGenerator.telegramProvider -> {
                    name = "Telegram"
                    image = R.drawable.ic_social_telegram
                }

                SnsShareGenerator.whatsappProvider -> {
                    name = "WhatsApp"
                    image = R.drawable.ic_social_whatsapp
                }

                SnsShareGenerator.redditProvider -> {
                    name = "Reddit"
                    image = R.drawable.ic_social_reddit
                }

                else -> {
                    image = R.drawable.ic_default_avtar
                }
            }
            headImg.setImageResource(image)
            holder.itemView.setOnClickListener {
                // Content longer than 135 characters is cut to 135 with an ellipsis appended, then
                // prefixed with the tag; for example, 200 characters become 135 + 1 = 136, and the
                // 7-character prefix brings that to 143.
                var castContent = if (mCastInfo.content.length > 135) {
                    mCastInfo.content.take(135) + "\u2026"
                } else {
                    mCastInfo.content
                }
                castContent = "#Pulse $castContent"
                // The share is reported through SocialCastManager only when shareWith returns
                // true, while the tracking below runs for every known provider either way.
                if (SnsShareGenerator.shareWith(
                        data,
                        castContent,
                        inviteLink
                    )
                ) {
                    SocialCastManager.getInstance().reportShare(
                        mCastInfo.id,
                        data.name,
                        null
                    )
                }
                if (name.isNotEmpty()) {
                    trackShare(name)
                }
                dismiss()
            }
        }
    }
}
