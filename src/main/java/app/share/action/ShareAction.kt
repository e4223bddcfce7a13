package app.share.action

import android.content.Context
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean

abstract class ShareAction {
    companion object {}

    /**
     * followListReqBean may be null. The outcome is reported through onSuccess or onFail.
     */
    abstract fun send(
        context: Context,
        type: Int,
        groupInfo: GroupInfo,
        followListReqBean: FollowListReqBean?,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    )
}
