/*
 * Fragment that inflates the placeholder layout for the social chat screen and does nothing with
 * its root view.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.view.View
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.base.BaseFragment

class ImChatPlaceholderFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_social_im_chat_placeholder
    }

    override fun onRootViewCreated(root: View) {
    }
}
