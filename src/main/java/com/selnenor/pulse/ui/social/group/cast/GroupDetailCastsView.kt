/*
 * Shows the first page of up to five posts for groupId. getData requests that page through
 * SocialCastManager, and on success either fills the adapter and shows the list, or shows the
 * empty view when no rows came back.
 */
package com.selnenor.pulse.ui.social.group.cast

import android.widget.FrameLayout
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutPulseCastBinding
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import app.net.callback.SelnenorCallback
import utils.CollectionUtils

class GroupDetailCastsView protected constructor() : FrameLayout(null) {

    /**
     * Must be set before getData runs; it is sent as a string parameter.
     */
    var groupId: Int = 0
    private lateinit var mAdapter: BaseRecyclerAdapter<Any>
    private lateinit var binding: LayoutPulseCastBinding

    private fun getData() {
        val params: HashMap<String, String?> = HashMap<String, String?>(3)
        params["groupId"] = groupId.toString()
        params["pageSize"] = "5"
        // pageNum 1 with pageSize 5 fetches only the first five posts.
        params["pageNum"] = "1"
        SocialCastManager.getInstance().fetchPostPage(params, object : SelnenorCallback<PostCastListBean> {


            override fun onSuccess(data: PostCastListBean) {
                // A null or empty rows list hides the recycler and shows the empty view instead.
                if (CollectionUtils.isCollectionEmpty(data.rows)) {
                    binding.recyclerView.visibility = GONE
                    binding.emptyView.visibility = VISIBLE
                } else {
                    binding.recyclerView.visibility = VISIBLE
                    binding.emptyView.visibility = GONE
                    mAdapter.setData(data.rows as List<Any>)
                }
            }

            override fun onFailure(e: SelnenorException) {

            }
        })
    }
}
