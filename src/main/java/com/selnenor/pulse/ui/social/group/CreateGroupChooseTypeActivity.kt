/*
 * Lets the user pick a public or private type for a new group and passes the choice back through
 * an event bus instead of an activity result. Each option posts "Public" or "Private" on the
 * "im_create_group_type" key and then finishes, so a receiver must subscribe to that key with
 * String type. The toolbar close button finishes the screen through a listener that ignores repeat
 * clicks within 500 ms. Window setup makes the screen full-screen and clears the status bar color.
 */
package com.selnenor.pulse.ui.social.group

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCreateGroupChooseTypeBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.calnotro.common.base.NoViewModel
import numeric.onSingleClick
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

@Route(path = "/group/CreateGroupChooseTypeActivity")
class CreateGroupChooseTypeActivity : BaseNewActivity<NoViewModel, ActivityCreateGroupChooseTypeBinding>() {

    private fun reset() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_group_choose_type
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)

        // tool bar
        binding.toolbar.closeButton.setOnClickListener(
            ThrottledClickListener(
                binding.toolbar.closeButton,
                500,
                this
            )
        )
        binding.toolbar.setTitle(
            StringUtil.getFormattedString(R.string.pulse_group_type)
        )

        // Public
        binding.createGroupTypePublic.onSingleClick {
            // Receivers get this exact string, so they must compare against "Public" or "Private"
            // literally.
            LiveEventBus.get("im_create_group_type", String::class.java)
                .post("Public")
            finish()
        }

        // Private
        binding.createGroupTypePrivate.onSingleClick {
            LiveEventBus.get("im_create_group_type", String::class.java)
                .post("Private")
            finish()
        }
    }

    override fun initListeners() {
        reset()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * Treats a long value stored on the target view as the time of the last accepted click, and
     * finishes the activity only for clicks spaced further apart than intervalMs.
     */
    class ThrottledClickListener(
        private val target: View,
        private val intervalMs: Long,
        val activity: CreateGroupChooseTypeActivity
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // The enter and exit instrumentation calls bracket the whole body, so exit also runs
            // for ignored clicks.
            NBSActionInstrumentation.onClickEventEnter(v)
            val now = System.currentTimeMillis()
            // With intervalMs 500 and a stored 10000, a click at 10300 gives a gap of 300 and is
            // ignored. A click at 10600 gives 600, is accepted and stores 10600. A Checkable
            // target skips the timing check entirely.
            if (now - target.getViewLongTag() > intervalMs || target is Checkable) {
                target.setViewLongTag(now)
                activity.finish()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

}
