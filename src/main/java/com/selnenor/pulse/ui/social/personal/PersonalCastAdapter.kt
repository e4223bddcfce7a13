/*
 * Binds each cast on a personal profile into a row that holds two CastItemViews. In "REPLY" mode,
 * the upper view shows the parent cast with a timeline and the lower view shows the user's own
 * reply. In any other mode, only the user's own cast is shown and the lower view is hidden. Each
 * view opens CastDetailActivity for the cast it shows. A delete in either view asks the shared
 * SmartRefreshLayout to reload the list.
 */
package com.selnenor.pulse.ui.social.personal

import android.content.Context
import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.bean.UserCastsListBean
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.CastItemView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.user.UserManager

/**
 * type picks the row layout mode. adapterUserId is compared with the signed-in user's id to mark
 * the row as being on the user's own profile.
 */
class PersonalCastAdapter(
    context: Context,
    private val type: String,
    private val refreshLayout: SmartRefreshLayout,
    val adapterUserId: Int
) : BaseRecyclerAdapter<Any>(context, R.layout.adapter_personal_cast_item) {
    override fun onBindDefViewHolder(viewHolder: BaseViewHolder2, t: Any) {
        viewHolder.run {
            // Items are held as Any, so an item of any other type throws ClassCastException here.
            val bean = t as UserCastsListBean.UserCastsBean
            val cast = getView(R.id.parentView) as CastItemView
            val reply = getView(R.id.replyView) as CastItemView
            cast.resetHead()
            cast.setInMyProfile(adapterUserId == UserManager.userId)
            // In this branch both parent and self must be non-null, since each !! throws
            // otherwise.
            if (type == "REPLY") {
                reply.visibility = View.VISIBLE
                cast.visibility = View.VISIBLE
                cast.showTimelineView()
                cast.setData(bean.parent!!)
                reply.setData(bean.self!!)
                cast.setOnClickListener{
                    CastDetailActivity.launcher.startWithMainPost(mContext, bean.parent!!)
                }
                reply.setOnClickListener {
                    CastDetailActivity.launcher.startWithMainPost(mContext,bean.self!!)
                }
            } else {
                // Visibility and the reply click listener are set in both branches because rows
                // are recycled and would otherwise keep the settings of an earlier bind.
                reply.visibility = View.GONE
                cast.visibility = View.VISIBLE
                cast.setData(bean.self!!)
                cast.setTrackingParams("public_profile", "profile")
                cast.setOnClickListener {
                    CastDetailActivity.launcher.startWithMainPost(mContext,bean.self!!,"public_profile")
                }
                reply.setOnClickListener {
                    // no click event
                }
            }
            cast.setOnDeleteListener {
                //刷新列表
                refreshLayout.autoRefresh()
            }
            reply.setOnDeleteListener {
                //刷新列表
                refreshLayout.autoRefresh()
            }
        }
    }
}
