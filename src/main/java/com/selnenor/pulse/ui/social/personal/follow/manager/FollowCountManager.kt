/*
 * Polls the new-follower count every two minutes in the activity's coroutine scope. The last value
 * is kept in the shared followerCount and posted on LiveEventBus under
 * "event_path_new_follower_count". Each round schedules the next by calling itself after a
 * 120-second delay, whether the request succeeded, failed or threw.
 */
package com.selnenor.pulse.ui.social.personal.follow.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.ui.base.BaseActivity
import com.calnotro.common.util.ktx.launchInActivity
import follow.api.ApiServiceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object FollowCountManager {
    /**
     * This holds the last count received. It is set to 0 when the data or its count is null, and
     * left unchanged when a response is unsuccessful.
     */
    var followerCount: Int = 0

    fun startFollowerCountPolling(activity: BaseActivity?) {
        if (activity == null) return
        activity.launchInActivity {
            try {
                val response = ApiServiceProvider.followApi().fetchNewFollowerCount()
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        followerCount = response.getResponseData()?.count ?: 0
                        LiveEventBus.get("event_path_new_follower_count", Int::class.javaObjectType)
                            .post(followerCount)
                    }
                    // The delay runs inside the Main context and then launches a fresh round; each
                    // outside call to startFollowerCountPolling starts its own independent loop.
                    delay(120_000)
                    startFollowerCountPolling(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                delay(120_000)
                startFollowerCountPolling(activity)
            }
        }
    }

}
