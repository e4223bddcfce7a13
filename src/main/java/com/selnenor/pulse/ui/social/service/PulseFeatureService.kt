/*
 * Registered as an ARouter FeatureService that opens links: a URL first goes to the app's
 * deep-link handler, and if that does not handle it, the URL opens in the in-app web screen.
 */
package com.selnenor.pulse.ui.social.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler
import com.calnotro.common.provide.FeatureService

@Route(path = "/pulse/service/feature")
class PulseFeatureService: FeatureService {
    override fun init(context: Context?) {}
    override fun openUrl(context: Context, url: String, isDm: Boolean) {
        // isDm picks the source tag passed to the handler, "dm" or "group"; a false return sends
        // the URL to SocialWebActivity with an empty third argument.
        if (!SocialLinkHandler.handleDeepLink(context, url, if (isDm) "dm" else "group")) {
            SocialWebActivity.launch(context, url, "")
        }
    }
}
