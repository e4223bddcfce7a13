package app.social.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.user.OfficialInfoHolder
import app.util.maskString
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import social.group.join.GroupJoinHelper

/**
 * Group rows of the group search tab. Each row is a GroupItemBean.
 */
class GroupAdapter(context: Context) : BaseRecyclerAdapter<Any>(context, R.layout.adapter_social_search_group) {
    override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
        bindSearchGroup(mContext, holder, model as GroupItemBean)
    }
}

/**
 * Binds a group search row: joined groups show the joined label, others the join button. A tap on
 * the row opens the chat of a joined group, or the group profile as a visitor.
 */
fun bindSearchGroup(context: Context, holder: BaseViewHolder2, data: GroupItemBean) {
    Glide.with(context).load(data.profileUrl).placeholder(R.drawable.svg_ic_group_profile_default)
        .into(holder.getView(R.id.avatarIv) as ImageView)
    holder.setText2(R.id.nickNameTv, data.groupName.orEmpty())
    holder.setText2(R.id.tv_members_title, StringUtil.getFormattedString(R.string.pulse_members_placeholder, data.memberCount))
    holder.setText2(R.id.tv_token_Address, data.tokenAddress.maskString())
    holder.setVisibility2(R.id.ivOfficialTag, if (OfficialInfoHolder.isOfficialGroup(data.id)) View.VISIBLE else View.GONE)
    holder.setVisibility2(R.id.tv_joined, if (data.isJoined) View.VISIBLE else View.GONE)
    holder.setVisibility2(R.id.btn_join, if (data.isJoined) View.GONE else View.VISIBLE)
    // A successful join posts the join event, which the search pages observe to mark the row joined.
    holder.setOnClickListener2(R.id.btn_join) {
        GroupJoinHelper.joinGroupChecked(context, data, {
            LiveEventBus.get("event_path_refresh_join_group", String::class.java).post(data.id.toString())
        })
    }
    holder.itemView.setOnClickListener { GroupJoinHelper.openGroupChat(context, data.id.toString()) }
}
