/*
 * Shows a searchable, paged list of one group's members and hands the tapped member's profile on
 * as a transfer recipient. loadMembers appends each page to members and keeps the paging token,
 * showMembers rebuilds the adapter data from members and the current keyword, and pick fetches the
 * chosen member's profile before passing it on. Search never calls the server, so it only sees
 * pages already loaded.
 */
package app.wallet.transfer2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import app.util.maskString
import com.bumptech.glide.Glide
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.lib.model.user.TransferUserBean
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.databinding.AdapterChooseGroupMemeberBinding
import com.selnenor.pulse.databinding.DialogChooseGroupMemeberBinding
import com.selnenor.pulse.ui.social.group.bean.GroupProfileManModBean
import com.selnenor.pulse.ui.social.group.profile.GroupMember
import com.selnenor.pulse.ui.social.manager.SocialManager
import mapper.toTransferUserBean

/**
 * Picks the member of [groupId] a chat transfer goes to. Members load page by page and the search
 * box filters the loaded ones by name. The picked member's profile is fetched, because the
 * transfer needs their wallet addresses, and handed to [onSelected].
 */
class GroupMemberDialog(
    context: Context,
    private val groupId: String,
    private val onSelected: (TransferUserBean) -> Unit
) : BaseViewBindingDialog<DialogChooseGroupMemeberBinding>(context) {

    /**
     * Every page loaded so far, in arrival order; the adapter only ever receives copies or
     * filtered lists of it.
     */
    private val members = mutableListOf<GroupMember>()
    private var keyword = ""
    /**
     * Null until the first page answers; after that it holds the token the server returned for the
     * next page.
     */
    private var nextToken: String? = null

    private val memberAdapter = object : ViewBindingAdapter<AdapterChooseGroupMemeberBinding, GroupMember>(context) {
        override fun onCreateViewBinding(parent: ViewGroup) =
            AdapterChooseGroupMemeberBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBindHolder(binding: AdapterChooseGroupMemeberBinding, data: GroupMember) {
            Glide.with(binding.ivAvtar).load(data.profileUrl.orEmpty())
                .placeholder(R.drawable.ic_default_avtar).into(binding.ivAvtar)
            binding.tvName.text = data.nickName
            // Members without an address show a dash pair instead of an empty line.
            binding.tvAddress.text = data.pulseAddress?.maskString() ?: "--"
            binding.root.setOnClickListener { pick(data) }
        }
    }

    override fun createBinding(): DialogChooseGroupMemeberBinding =
        DialogChooseGroupMemeberBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(view: View) {
        binding.rvMemberList.layoutManager = LinearLayoutManager(context)
        binding.rvMemberList.adapter = memberAdapter
        binding.layoutSearch.onInputChanged = { text ->
            keyword = text.trim()
            showMembers()
        }
        // Pull-to-refresh is off; the list only grows through load-more, and members is never
        // cleared.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { loadMembers() }
        loadMembers()
    }

    private fun loadMembers() {
        ApiRequest2.get("pulse-social/group/im/query/group/members")
            .params(mapOf("groupId" to groupId, "role" to "MEMBER", "nextToken" to nextToken))
            .responseType(GroupProfileManModBean::class.java)
            .onSuccess { page ->
                members.addAll(page.rows.orEmpty())
                nextToken = page.nextToken
                binding.refreshLayout.finishLoadMore()
                // An empty or null token marks the last page, so load-more is switched off there;
                // on error the token stays, so the next load-more asks for the same page again.
                binding.refreshLayout.setEnableLoadMore(!page.nextToken.isNullOrEmpty())
                showMembers()
            }
            .onError { e ->
                binding.refreshLayout.finishLoadMore()
                SnackbarHelper.showWarning(e.errorMsg)
            }
            .build()
            .execute()
    }

    private fun showMembers() {
        // A blank keyword shows everything, and since the keyword was trimmed, spaces alone count
        // as blank; otherwise nicknames are matched case-insensitively, e.g. "an" keeps "Dana" and
        // "ANNA".
        memberAdapter.setData(
            if (keyword.isEmpty()) members.toMutableList()
            else members.filter { it.nickName.contains(keyword, ignoreCase = true) }.toMutableList()
        )
    }

    private fun pick(member: GroupMember) {
        // A failure only warns and leaves the dialog open, so another member can be tapped.
        SocialManager.getInstance().fetchUserInfo(member.clientId, object : SelnenorCallback<SocialUserInfo> {
            override fun onFailure(error: SelnenorException) {
                SnackbarHelper.showWarning(error.errorMsg)
            }

            override fun onSuccess(data: SocialUserInfo) {
                // Dismissed first, so onSelected runs with this sheet already closing.
                dismiss()
                onSelected(data.toTransferUserBean())
            }
        })
    }
}
