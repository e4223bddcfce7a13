/*
 * Builds a share picker with three lists: channels the user can post into, external social
 * networks, and local actions such as a points item and copying a link. bindViews sets up the
 * lists, fills them and then attaches click handlers, in that order. Selecting a channel makes it
 * the only selection, hides the other two lists and has the subclass render a detail view;
 * deselecting brings the lists back. The trailing "more" entry opens a search dialog whose
 * callbacks close this one and pass a group or user target to onShareRequested.
 */
package com.selnenor.pulse.ui.social.share.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.ViewUtils2
import app.ui.dialog.BaseViewBindingDialog
import app.util2.DisplayUtils
import chain.GroupInfo2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetChannelSelBinding
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetLocalSelBinding
import com.selnenor.pulse.databinding.AdapterRedPacketShareTargetMedialSelBinding
import com.selnenor.pulse.databinding.DialogCommonShareSelectBinding
import com.selnenor.pulse.ui.social.bean.SearchUserInfo
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.view.GroupAvatarView
import com.bumptech.glide.Glide
import com.sendbird.uikit.utils.SoftInputUtils
import numeric.NumberUtils
import numeric.ViewClickBinder
import share.SnsShareGenerator
import share2.GroupShareTarget
import share2.ShareTarget
import share2.ShareTargetUserData
import social.group.join.GroupJoinHelper

abstract class ShareChannelDialog(
    context: Context,
    private val ownerGroupInfo: GroupInfo2,
    private val groupList: List<GroupInfo>
) : BaseViewBindingDialog<DialogCommonShareSelectBinding>(context) {
    /**
     * True while a channel is selected; ChannelAdapter reads it when rebinding to dim every
     * unselected row, so it must be updated before notifyDataSetChanged.
     */
    private var selectionChanged = false
    /**
     * Receives the dialog itself so row binding can read the owner group id, selectionChanged and
     * allowsJoinedChannels.
     */
    private val channelAdapter: ChannelAdapter = ChannelAdapter(context, this)
    private val mediaAdapter: MediaAdapter = MediaAdapter(context)
    private val localAdapter: LocalAdapter = LocalAdapter(context)

    override fun createBinding(): DialogCommonShareSelectBinding {
        return DialogCommonShareSelectBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }

    override fun bindViews(view: View) {
        // Tapping the dialog body hides the soft keyboard
        ViewClickBinder.setOnClick(binding.root) {
            SoftInputUtils.hideSoftKeyboard(
                binding.root.findFocus()
            )
        }
        // Adapters and decorations are attached first, so the data set next and the listeners
        // bound last reach existing adapters.
        setupRecyclerViews()
        populateAdapters()
        bindClickListeners()
    }

    open fun setupRecyclerViews() {
        val space20 = DisplayUtils.dpToPx(20f)
        val space18 = DisplayUtils.dpToPx(18f)

        binding.rvSocialMedia.addItemDecoration(SpacingItemDecoration(space20, space20))
        binding.rvSocialMedia.adapter = mediaAdapter

        // The channel list gets an extra spacing argument, unlike the other two lists.
        binding.rvChannel.addItemDecoration(SpacingItemDecoration(space20, space18, space18))
        binding.rvChannel.adapter = channelAdapter

        binding.rvLocal.addItemDecoration(SpacingItemDecoration(space20, space20))
        binding.rvLocal.adapter = localAdapter

        // The subclass gets the detail container here; it stays hidden until a channel is
        // selected.
        attachDetailView(binding.viewShareDetail)
    }

    private fun populateAdapters() {
        val channels: MutableList<ChannelData> = ArrayList()
        channels.addAll(groupList.map { ChannelData(bean = it) })
        // Type 1 is TYPE_MORE, appended after every group so the "more" entry is always last; its
        // empty GroupInfo only fills the non-null bean field.
        channels.add(ChannelData(type = 1, bean = GroupInfo()))

        channelAdapter.setData(channels)
        mediaAdapter.getData()
        mediaAdapter.setData(getMediaShareList())

        localAdapter.setData(getLocalShareList())
    }

    private fun bindClickListeners() {
        channelAdapter.setOnItemClickListener { i, t -> this.handleChannelClick(t!!) }
        mediaAdapter.setOnItemClickListener { position, item ->
            onMediaShare(item!!)
        }
        localAdapter.setOnItemClickListener { i, shareModel ->
            if (shareModel.type == TYPE_SQUARE) {
                dismiss()
                onSquareShare()
                return@setOnItemClickListener
            }
            if (shareModel.type == TYPE_COPY_LINK) {
                onCopyLinkClicked()
            }
        }
    }

    abstract fun onMediaShare(item: ItemData)

    abstract fun onSquareShare()

    /**
     * When false, the Square entry is left out of the social media list.
     */
    open fun isSquareShareEnabled(): Boolean {
        return true
    }

    /**
     * When true, channels the user has already joined are dimmed and ignored on tap.
     */
    open fun allowsJoinedChannels(): Boolean {
        return true
    }

    abstract fun getMaxRecipients(): Int

    abstract fun getPointRate(): Int

    abstract fun onCopyLinkClicked()

    private fun getMediaShareList(): MutableList<ItemData> {
        val list: MutableList<ItemData> = ArrayList()
        if (isSquareShareEnabled()) {
            // Item types here are the ID_ constants, which getShareTypeById maps back to share
            // providers.
            list.add(ItemData(ID_SQUARE, R.drawable.svg_ic_share_cast, "Square"))
        }
        list.add(ItemData(ID_X, R.drawable.ic_social_twitter, "x"))
        list.add(ItemData(ID_TELEGRAM, R.drawable.ic_social_telegram, "Telegram"))
        list.add(ItemData(ID_WHATSAPP, R.drawable.ic_social_whatsapp, "WhatsApp"))
        list.add(ItemData(ID_FACEBOOK, R.drawable.ic_social_facebook, "Facebook"))
        list.add(ItemData(ID_REDDIT, R.drawable.ic_social_reddit, "Reddit"))
        return list
    }

    private fun getLocalShareList(): MutableList<ItemData> {
        // The label is the point rate times six with a plus sign; a rate of 5 gives "+30".
        val saveImage = String.format("+%s", getPointRate() * 6)
        return mutableListOf(
            createPointTipsItem(saveImage),
            ItemData(
                TYPE_COPY_LINK, R.drawable.svg_ic_copy_link, context.getString(
                    R.string.pulse_share_copy_link
                )
            )
        )
    }

    /**
     * Overrides may change the icon or label, but the type must stay TYPE_SQUARE for the tap to
     * reach onSquareShare and for LocalAdapter to colour the label.
     */
    open fun createPointTipsItem(pointTips: String): ItemData {
        return ItemData(TYPE_SQUARE, R.drawable.svg_ic_save_pic, pointTips)
    }

    abstract fun onShareRequested(shareTarget: ShareTarget?)

    /**
     * Returns null for ID_SQUARE and for any id not listed, so Square has to be handled apart from
     * the external providers.
     */
    fun getShareTypeById(id: Int): SnsShareGenerator.Provider? {
        when (id) {
            ID_X -> return SnsShareGenerator.twitterProvider
            ID_TELEGRAM -> return SnsShareGenerator.telegramProvider
            ID_WHATSAPP -> return SnsShareGenerator.whatsappProvider
            ID_FACEBOOK -> return SnsShareGenerator.facebookProvider
            ID_REDDIT -> return SnsShareGenerator.redditProvider
        }

        return null
    }

    fun getSelectedGroup(): GroupInfo? {
        // Returns the first selected row's group, or null when nothing is selected.
        return channelAdapter.getData().find { it.select }?.bean
    }

    fun handleChannelClick(data: ChannelData) {
        if (data.type == TYPE_MORE) {
            // Clears the selection and returns to list mode before opening the search dialog, so
            // this dialog is consistent if the search closes without a pick.
            selectionChanged = false
            channelAdapter.getData().forEach {
                it.select = false
            }
            channelAdapter.notifyDataSetChanged()
            showShareList()

            val maxRecipients = getMaxRecipients()
            val searchUserDialog = ShareChannelDialog2(
                context,
                ownerGroupInfo.groupId,
                maxRecipients,
                { groupInfo: GroupInfo ->
                    dismiss()
                    // Both callbacks dismiss this dialog first and then pass the picked target on,
                    // one wrapping a group and one a user with an id.
                    onShareRequested(GroupShareTarget(groupInfo))
                },
                { userInfo: SearchUserInfo, id: Long ->
                    dismiss()
                    onShareRequested(ShareTargetUserData(userInfo, id))
                }
            )
            searchUserDialog.show()
        } else {
            val isSelect = data.select

            if (isSelect) {
                selectionChanged = false
                // Tapping the selected row again deselects it and restores the share lists.
                data.select = false
                channelAdapter.notifyDataSetChanged()
                showShareList()
            } else {
                // The owner group is always refused; joined channels are refused only when
                // allowsJoinedChannels is true. These are the same rows ChannelAdapter draws at
                // 0.3 alpha.
                if (data.bean.id == ownerGroupInfo.groupId || (allowsJoinedChannels() && data.bean.isJoined == true)) {
                    return
                }
                selectionChanged = true
                channelAdapter.getData().forEach {
                    // Keeps a single selection: every row is reset, and only rows whose group id
                    // matches the tapped one stay selected.
                    it.select = it.bean.id == data.bean.id
                }
                channelAdapter.notifyDataSetChanged()
                showShareDetail(data.bean)
            }
        }
    }

    abstract fun showChannelDetail(groupInfo: GroupInfo?)

    abstract fun attachDetailView(container: ViewGroup?)

    fun showShareList() {
        binding.rvLocal.visibility = View.VISIBLE
        binding.rvSocialMedia.visibility = View.VISIBLE
        binding.viewShareDetail.visibility = View.GONE
    }

    fun showShareDetail(bean: GroupInfo?) {
        binding.rvLocal.visibility = View.GONE
        binding.rvSocialMedia.visibility = View.GONE
        binding.viewShareDetail.visibility = View.VISIBLE
        showChannelDetail(bean)
    }

    // 频道选择
    internal class ChannelAdapter(private val mContext: Context, private val owner: ShareChannelDialog) :
        ViewBindingAdapter<AdapterRedPacketShareTargetChannelSelBinding, ChannelData>(
            mContext
        ) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetChannelSelBinding {
            return AdapterRedPacketShareTargetChannelSelBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            )
        }

        override fun onBindHolder(binding: AdapterRedPacketShareTargetChannelSelBinding, item: ChannelData) {
            // The "more" row always shows the plain avatar at full opacity and never shows the
            // selection mark.
            if (item.type == TYPE_MORE) {
                // 更多
                setAvatarVisibility(binding, true, false)
                binding.root.alpha = 1f
                binding.ivAvatar.setImageResource(R.drawable.svg_ic_more_2)
                binding.tvName.text = mContext.getString(R.string.red_packet_wallet_history_more)
                binding.ivSel.visibility = View.GONE
                return
            }

            val groupInfo: GroupInfo = item.bean
            // Direct-message rows use the counterpart's avatar and nickname, with "--" when there
            // is no counterpart; other groups use the group avatar view.
            if (groupInfo.groupCategoryIsDM()) {
                setAvatarVisibility(binding, true, false)
                Glide.with(mContext).load(groupInfo.counterpartUser?.avatar ?: "")
                    .into(binding.ivAvatar)
                binding.tvName.text = groupInfo.counterpartUser?.nickName ?: "--"
            } else {
                setAvatarVisibility(binding, false, true)
                val groupAvatarView: GroupAvatarView = binding.ivGroupAvatar
                with(GroupJoinHelper) { groupInfo.bindGroupAvatar(groupAvatarView) }
                binding.tvName.text = groupInfo.groupName
            }

            ViewUtils2.setVisibleIf(binding.ivSel) { item.select }
            // Checked in order: the owner group is always at 0.3; while a selection exists only
            // the selected row is at 1; otherwise joined rows are at 0.3 when allowsJoinedChannels
            // is true; all others are at 1. With a joined row and nothing selected, that row shows
            // 0.3.
            if (item.bean.id == owner.ownerGroupInfo.groupId) {
                binding.root.alpha = 0.3f
            } else if (owner.selectionChanged) {
                binding.root.alpha = if (item.select) 1f else 0.3f
            } else if ((owner.allowsJoinedChannels()) && item.bean.isJoined == true) {
                binding.root.alpha = 0.3f
            } else {
                binding.root.alpha = 1f
            }
        }

        /**
         * Exactly one of the two avatar views is made visible, depending on the row kind.
         */
        private fun setAvatarVisibility(
            binding: AdapterRedPacketShareTargetChannelSelBinding,
            avatarVisible: Boolean,
            groupAvatarVisible: Boolean
        ) {
            ViewUtils2.setVisibleIf(binding.ivAvatar) { avatarVisible }
            ViewUtils2.setVisibleIf(binding.ivGroupAvatar) { groupAvatarVisible }
        }
    }

    /**
     * 本地转发
     */
    internal class LocalAdapter(private val mContext: Context) :
        ViewBindingAdapter<AdapterRedPacketShareTargetLocalSelBinding, ItemData>(
            mContext
        ) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetLocalSelBinding {
            return AdapterRedPacketShareTargetLocalSelBinding.inflate(
                LayoutInflater.from(mContext),
                parent,
                false
            )
        }

        override fun onBindHolder(binding: AdapterRedPacketShareTargetLocalSelBinding, item: ItemData) {
            binding.ivImg.setImageResource(item.icon)
            binding.tvName.text = item.name
            // The label turns green only for the points item when parseIntSafely reads its label
            // as a number above zero; every other case resets to the normal colour, since row
            // views are reused.
            if (item.type == TYPE_SQUARE && NumberUtils.parseIntSafely(item.name) > 0) {
                binding.tvName.setTextColor(mContext.getColor(R.color.pulse_green1))
            } else {
                binding.tvName.setTextColor(mContext.getColor(R.color.pulse_text1))
            }
        }
    }

    /**
     * 社交媒体
     */
    internal class MediaAdapter(private val mContext: Context) :
        ViewBindingAdapter<AdapterRedPacketShareTargetMedialSelBinding, ItemData>(
            mContext
        ) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterRedPacketShareTargetMedialSelBinding {
            return AdapterRedPacketShareTargetMedialSelBinding.inflate(
                LayoutInflater.from(
                    mContext
                ), parent, false
            )
        }

        override fun onBindHolder(binding: AdapterRedPacketShareTargetMedialSelBinding, item: ItemData) {
            binding.ivImage.setImageResource(item.icon)
            binding.tvName.text = item.name
        }
    }

    /**
     * Type is TYPE_GROUP or TYPE_MORE; select is changed in place by handleChannelClick and read
     * on every rebind.
     */
    data class ChannelData(
        val type: Int = TYPE_GROUP,
        val bean: GroupInfo,
        var select: Boolean = false
    )

    /**
     * Type holds an ID_ constant in the media list and a TYPE_SQUARE or TYPE_COPY_LINK constant in
     * the local list.
     */
    data class ItemData(
        val type: Int,
        val icon: Int,
        val name: String
    )

    companion object {
        /**
         * Row kinds for ChannelData.
         */
        protected const val TYPE_GROUP: Int = 0
        protected const val TYPE_MORE: Int = 1

        /**
         * Media item ids; ID_SQUARE shares the value 0 with TYPE_SQUARE, but each is only compared
         * within its own list.
         */
        const val ID_SQUARE: Int = 0
        const val ID_TELEGRAM: Int = 2
        const val ID_X: Int = 1
        const val ID_WHATSAPP: Int = 3
        const val ID_FACEBOOK: Int = 4
        const val ID_REDDIT: Int = 5

        const val TYPE_SQUARE: Int = 0
        const val TYPE_COPY_LINK: Int = 1
    }
}
