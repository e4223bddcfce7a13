/*
 * Customizes the thread screen: attaches a suggestion controller to the message input and hides
 * the input panel whenever the fragment is hidden or paused. The controller is built in
 * onCreateView only when the parent returns a view, and onBeforeSendUserMessage then lets it add
 * suggestion metadata to each outgoing message. The view, start and resume lifecycle calls are
 * wrapped in instrumentation begin/end calls.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.fragments.MessageThreadFragment
import app.social.suggest.SuggestionController

/**
 * 消息线程页的定制: 输入框辅助、隐藏输入面板等
 */
@NBSInstrumented
class GroupThreadFragment : MessageThreadFragment() {

    private var inputHelper: SuggestionController? = null
    /**
     * Starts as NoOpInterceptor, which yields null, until setSendInterceptor replaces it.
     */
    private var sendInterceptor : () -> Any? = NoOpInterceptor

    fun setSendInterceptor(interceptor: () -> Any?) {
        sendInterceptor = interceptor
    }

    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        super.onBeforeSendUserMessage(params)
        // Runs after the parent has prepared params, and is skipped while no controller exists,
        // before onCreateView or when it returned no view.
        inputHelper?.addSuggestionMetaData(params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rootView?.let {
            inputHelper = SuggestionController(requireContext(),
                rootView,
                module.messageInputComponent,
                { sendInterceptor() as? chain.GroupInfo2 }
            )
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hides the panel only when the fragment becomes hidden, not when it is shown again.
            module.messageInputComponent.hideInputPanel()
        }
    }

    override fun onPause() {
        super.onPause()
        module.messageInputComponent.hideInputPanel()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }


    /**
     * A single object, so every fragment that keeps the default uses the same interceptor.
     */
    object NoOpInterceptor : () -> Any? {
        override fun invoke(): Any? = null
    }


}
