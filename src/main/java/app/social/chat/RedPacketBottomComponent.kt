package app.social.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.selnenor.pulse.ui.social.group.view.GroupMyRedPacketView
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.GroupRedPacketBean
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketViewModel
import com.sendbird.uikit.modules.components.BaseComponent

/**
 * The strip below a group chat with the current user's red packets of the group and their claim
 * state (claiming, claimed, failed). It stays hidden while the list is empty or while hidden by
 * [setVisible]. Tapping a packet opens it through the view model, which the chat screen answers
 * with the claim dialog.
 */
class RedPacketBottomComponent(
    private val redPacketViewModel: RedPacketViewModel,
    private val groupId: String,
) : BaseComponent() {

    private var redPacketView: GroupMyRedPacketView? = null
    private var owner: LifecycleOwner? = null
    private var shown = true

    override fun createView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        return GroupMyRedPacketView(context).also { view ->
            view.visibility = View.GONE
            view.onItemCLick = { redPacketViewModel.fetchRedPacket(it.redPacketId, "group") }
            redPacketView = view
        }
    }

    /** Follows the group's red packets while [owner] is alive and loads them once. */
    fun observeLifecycle(owner: LifecycleOwner) {
        this.owner = owner
        redPacketViewModel.groupPackets.observe(owner) { render(it) }
        redPacketViewModel.loadGroupPackets(groupId)
    }

    fun attachTo(owner: LifecycleOwner) = observeLifecycle(owner)

    /** Shows what is already loaded once the strip has been added to [parent]. */
    fun onViewCreated(parent: View) {
        redPacketViewModel.groupPackets.value?.let { render(it) }
    }

    /**
     * Red packets the current user was seen to claim in the chat. Those already in the strip turn
     * to claimed; any other id means the strip is stale, so the list is loaded again.
     */
    fun addRedPacketIds(ids: List<Long>) {
        val view = redPacketView ?: return
        if (ids.all { view.containsRedPacket(it) }) view.markSuccess(ids) else redPacketViewModel.loadGroupPackets(groupId)
    }

    fun setClaimedIds(ids: List<Long>) = addRedPacketIds(ids)

    /** Shows or hides the strip; showing it loads the list again, since a claim may have just started. */
    fun setVisible(visible: Boolean) {
        shown = visible
        if (visible) redPacketViewModel.loadGroupPackets(groupId) else redPacketView?.isVisible = false
    }

    /** Called when the claim dialog closes after a successful claim: the new packet appears in the strip. */
    fun dismissRedPacketDialog() = setVisible(true)

    fun release() {
        owner?.let { redPacketViewModel.groupPackets.removeObservers(it) }
        owner = null
        redPacketView = null
    }

    private fun render(list: List<GroupRedPacketBean>) {
        val view = redPacketView ?: return
        view.setData(list)
        view.isVisible = shown && list.isNotEmpty()
    }
}
