/*
 * Registers, under a router path, a chat service whose init ignores the given context.
 */
package com.selnenor.pulse.ui.social.manager

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuikit.tuichat.provider.ChatService

@Route(path = "/pulse/service/imChat")
class PulseImChatService : ChatService {
    override fun init(context: Context) {}
}
