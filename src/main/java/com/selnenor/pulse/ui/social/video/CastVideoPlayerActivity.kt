/*
 * Shows one video attachment full screen. The Launcher packs the attachment, post id and uid into
 * intent extras. onCreate reads them back and closes the screen when no attachment arrived or when
 * the activity is being recreated; otherwise it hands all three to initView, which wires the
 * controller and starts playback. Lifecycle callbacks pause playback in onPause, resume it in
 * onResume and release the player in onDestroy.
 */
package com.selnenor.pulse.ui.social.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.databinding.ActivityPulseCastVideoPlayerBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.bean.AttachmentsBean

@NBSInstrumented
class CastVideoPlayerActivity : BaseActivity() {
    lateinit var binding: ActivityPulseCastVideoPlayerBinding
    lateinit var attachment: AttachmentsBean
    var uid: Int = 0
    var postId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before either early finish, because onDestroy still runs and calls release on
        // the binding's player, which would fail on an uninitialized lateinit.
        binding = ActivityPulseCastVideoPlayerBinding.inflate(LayoutInflater.from(this))
        // A recreated instance is not restored; it simply closes.
        if (savedInstanceState != null) {
            finish()
            return
        }
        setContentView(binding.root)
        binding.root.setOnClickListener {
            binding.playerController.showPauseState()
            binding.viewVideo.pause()
        }
        val attachment = intent?.getParcelableExtra<AttachmentsBean>(KEY_ATTACHMENT)
        if (attachment == null) {
            finish()
            return
        }
        // Assigned before initView, since playAuto reads this field.
        this.attachment = attachment
        // Missing extras fall back to -1 for the post id and 0 for the uid, matching the
        // Launcher's default postId.
        postId = intent.getLongExtra(KEY_POST_ID, -1)
        uid = intent.getIntExtra(KEY_UID, 0)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.viewVideo.bindPlayClick()
        binding.viewVideo.setController(binding.playerController)
        binding.viewVideo.setMute(false, false)
        binding.viewVideo.setRenderMode(1)
        binding.viewVideo.playAuto(postId, uid, attachment)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewVideo.release()
    }

    override fun onPause() {
        super.onPause()
        binding.viewVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.viewVideo.resume()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    companion object Launcher {
        const val KEY_ATTACHMENT = "key_attachment"
        const val KEY_POST_ID = "key_post_id"
        const val KEY_UID = "key_uid"
        fun start(context: Context, uid: Int, attachment: AttachmentsBean, postId: Long = -1) {
            val intent = Intent(context, CastVideoPlayerActivity::class.java)
            intent.putExtra(KEY_ATTACHMENT, attachment)
            intent.putExtra(KEY_POST_ID, postId)
            intent.putExtra(KEY_UID, uid)
            // With CLEAR_TOP, if this screen is already in the task, the activities above it are
            // removed instead of a second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a non-Activity context needs NEW_TASK; CLEAR_TOP is kept.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
