package com.selnenor.pulse.ui.social.group

import android.os.Bundle
import android.widget.FrameLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.fragment.GroupChatRedPacketFragment
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import app.ui.SnackbarHelper

/**
 * The Tencent IM group chat screen, opened by name through TUICore with the chat extras that
 * BaseIMActivity reads. It hosts the group chat fragment with red packets; the intent extras
 * (source, tim_red_packet_id, ...) go on to the fragment as its arguments.
 */
class SocialIMGroupActivity : BaseIMActivity() {

    private var chatFragment: GroupChatRedPacketFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        val chatInfo = getChatInfo()
        if (chatInfo !is GroupChatInfo) {
            TUIChatLog.e(TAG, "init group chat failed , chatInfo = $chatInfo")
            SnackbarHelper.showWarning("init group chat failed.")
            finish()
            return
        }
        chatFragment = GroupChatRedPacketFragment().apply {
            arguments = intent.extras
            setChatInfo(chatInfo)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, chatFragment!!)
            .commit()
    }

    companion object {
        val TAG: String = SocialIMGroupActivity::class.java.simpleName
    }
}
