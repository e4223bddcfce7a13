/*
 * Lets the signed-in user edit their social profile: avatar, nickname, bio, website and backdrop
 * image. On creation it takes the user info from SocialManager's cache, or fetches it, and fills
 * the fields from it. Text watchers then re-run updateSaveButtonState, so the save button tracks
 * whether any field differs from the stored info. Saving compares the fields again and starts one
 * request per differing group, counted in a shared AtomicInteger; each success decrements it, and
 * onSaveCountChanged closes the screen at zero. Picking an avatar or backdrop only changes the
 * local URLs and previews until saved.
 */
package com.selnenor.pulse.ui.social.reward

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySocialPersonSettingBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.lib.model.user.SocialUserInfo
import app.util.PulseActions
import app.util2.KeyboardUtils
import app.util2.TaskExecutors
import app.net.callback.SelnenorCallback
import app.services.PushStateReporterHolder
import app.ui.SnackbarHelper
import app.user.UserManager
import app.avatar.AvatarUploader
import clicks.setOnSingleClickListener
import listener.OnViewClickListener
import watcher.AfterTextChangedWatcher
import com.bumptech.glide.request.RequestListener
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@NBSInstrumented
class PersonInfoActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs, so every helper can use it from then on.
     */
    private lateinit var binding: ActivitySocialPersonSettingBinding

    /**
     * Stays null until loadUserInfo resolves, and the save-state and save methods return early
     * while it is null. Successful saves write new values into it, so later comparisons use what
     * was saved.
     */
    private var userInfo: SocialUserInfo? = null

    /**
     * The avatar shown and compared with the stored profileUrl. It is set from the user info, from
     * a new pick or from the refresh event.
     */
    private var avatarUrl: String = ""

    /**
     * Stays empty until bindEditableFields copies the stored backdrop. An empty value never counts
     * as a backdrop change.
     */
    private var backdropUrl: String = ""

    /**
     * Used as the bio's input length filter; the counter text in updateBioCounter repeats the same
     * 160.
     */
    private val maxBioLength = 160

    /**
     * On the cached path the save state is already worked out inside initView. When the info is
     * still being fetched, updateSaveButtonState returns early because userInfo is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySocialPersonSettingBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
        updateSaveButtonState()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Stops the avatar spinner so it does not keep running after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoadingView()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings
            .enableFullScreen()
            .clearStatusBarColor()
    }

    private fun initView() {
        binding.toolbar.setTitle(StringUtil.getFormattedString(R.string.social_my_profile_setting))
        binding.toolbar.setUpLeftImage(this::finishActivity)
        // Shows "0/160" until the stored bio is filled in.
        updateBioCounter("")
        binding.bioEdt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxBioLength))

        // Runs before the name watcher is attached, so a cached nickname set here does not fire
        // it. A fetched nickname arrives later and does fire it.
        loadUserInfo()
        bindAvatarClick()
        bindNameWatcher()
        binding.saveTv.setOnSingleClickListener { onSaveClick(it) }
        binding.root.setOnSingleClickListener { onRootClick(it) }
        binding.container.setOnSingleClickListener { onContainerClick(it) }
        // The event carries a new avatar URL string, handled by onAvatarRefreshed.
        observeEventTyped("event_path_refresh_person_info_activity_avatar", String::class.java, Observer { onAvatarRefreshed(it) })
    }

    private fun finishActivity(): Boolean {
        finish()
        return false
    }

    private fun onSaveClick(v: View) = saveProfile()

    private fun onRootClick(v: View) = clearFocusAndHideKeyboard()

    private fun onContainerClick(v: View) = clearFocusAndHideKeyboard()

    /**
     * Updates the stored info and the local URL together, so the new avatar does not count as an
     * unsaved change, then reloads the image.
     */
    private fun onAvatarRefreshed(value: String) {
        userInfo?.profileUrl = value
        avatarUrl = value
        loadAvatar()
    }

    /**
     * The whole string must match the platform WEB_URL pattern: "example.com" passes, while "not a
     * url" fails because of its spaces.
     */
    private fun isValidUrl(url: String): Boolean {
        val pattern = Patterns.WEB_URL
        return pattern.matcher(url).matches()
    }

    /**
     * Both paths run the same steps in the same order. Only the fetched path can fail, and on
     * failure it shows a warning and leaves the fields empty.
     */
    private fun loadUserInfo() {
        val cachedUserInfo = SocialManager.getInstance().userInfo
        if (cachedUserInfo == null) {
            SocialManager.getInstance().loadUserInfo(object : SelnenorCallback<SocialUserInfo> {
                override fun onFailure(exception: SelnenorException) {
                    SnackbarHelper.showWarning(exception.errorMsg)
                }

                override fun onSuccess(info: SocialUserInfo) {
                    userInfo = info
                    // bindEditableFields calls displayBackground before avatarUrl is assigned on
                    // the next line, so the banner gets the previous avatarUrl, which is empty on
                    // first load.
                    bindEditableFields()
                    avatarUrl = userInfo?.profileUrl ?: ""
                    refreshProfileAndSaveState()
                    binding.nameEt.setText(userInfo?.nickName)
                }
            })
            return
        }
        userInfo = cachedUserInfo
        bindEditableFields()
        avatarUrl = cachedUserInfo.profileUrl ?: ""
        refreshProfileAndSaveState()
        binding.nameEt.setText(cachedUserInfo.nickName)
    }

    /**
     * Each flag is true when the field still equals the stored value; backdropChanged alone is
     * true on a difference. The button is enabled when any field differs. Example: the stored name
     * is "Ann" and the field reads "Anna", so nameChanged is false and the button turns on.
     */
    private fun updateSaveButtonState() {
        val currentUserInfo = userInfo ?: return
        val profileChanged = TextUtils.equals(avatarUrl, currentUserInfo.profileUrl)
        val nameChanged = TextUtils.equals(binding.nameEt.getText(), currentUserInfo.nickName)
        val backdropChanged = !TextUtils.isEmpty(backdropUrl) && currentUserInfo.backdropUrl != backdropUrl
        val bioChanged = currentUserInfo.bio == binding.bioEdt.getText().toString()
        val websiteChanged = currentUserInfo.website == binding.websiteEt.getText().toString()
        binding.saveTv.setEnabled(!profileChanged || !nameChanged || !bioChanged || backdropChanged || !websiteChanged)
    }

    /**
     * fetchAvatar runs inside an activity coroutine, and its result is handled on Main. On success
     * the info is updated and persisted in a separate coroutine, then the count drops. On failure
     * or an exception the count is passed on unchanged and stays above zero, so the screen stays
     * open.
     */
    private fun saveAvatar(pendingCount: AtomicInteger) {
        launchInActivity {
            try {
                val result = PushStateReporterHolder.getReporter().fetchAvatar(avatarUrl)
                withContext(Dispatchers.Main) {
                    if (result.isSuccess) {
                        this@PersonInfoActivity.launchInActivity {
                            userInfo?.profileUrl = avatarUrl
                            userInfo?.let { UserManager.saveSocialUserInfo(it) }
                        }
                        refreshProfileAndSaveState()
                        onSaveCountChanged(pendingCount.decrementAndGet())
                    } else {
                        // When the failed result carries no message, no warning is shown and
                        // onSaveCountChanged is not called.
                        result.errorMsg?.let {
                            SnackbarHelper.showWarning(it)
                            onSaveCountChanged(pendingCount.get())
                        }
                    }
                }
            } catch (ignored: Exception) {
                onSaveCountChanged(pendingCount.get())
            }
        }
    }

    /**
     * Reads the nickname when the request starts. On success it persists the updated info and
     * decrements the count.
     */
    private fun saveNickname(pendingCount: AtomicInteger) {
        val nickName = binding.nameEt.getText().toString()
        SocialManager.getInstance().updateNickName(nickName, object : SelnenorCallback<String> {
            override fun onFailure(exception: SelnenorException) {
                SnackbarHelper.showWarning(exception.errorMsg)
                onSaveCountChanged(pendingCount.get())
            }

            override fun onSuccess(message: String) {
                this@PersonInfoActivity.launchInActivity {
                    userInfo?.nickName = nickName
                    userInfo?.let { UserManager.saveSocialUserInfo(it) }
                }
                onSaveCountChanged(pendingCount.decrementAndGet())
            }
        })
    }

    /**
     * Clears focus and hides the keyboard first, so a pending edit is settled before the fields
     * are compared.
     */
    private fun saveProfile() {
        binding.nameEt.clearFocus()
        binding.bioEdt.clearFocus()
        KeyboardUtils.hide(this)

        val nickNameSnapshot = binding.nameEt.text
        // An empty nickname stops the save before any request or loading view starts.
        if (nickNameSnapshot == null || nickNameSnapshot.length == 0) {
            SnackbarHelper.showWarningRes(R.string.startupPleaseinputnickname)
            return
        }

        val currentUserInfo = userInfo ?: return
        // showLoading and dismissLoading only wrap the starting of requests. The results arrive
        // later through the callbacks.
        showLoading()
        // These flags have the same meaning as in updateSaveButtonState: true means unchanged,
        // except backdropChanged.
        val profileChanged = TextUtils.equals(avatarUrl, currentUserInfo.profileUrl)
        val nameChanged = TextUtils.equals(binding.nameEt.getText(), currentUserInfo.nickName)
        val backdropChanged = !TextUtils.isEmpty(backdropUrl) && currentUserInfo.backdropUrl != backdropUrl
        val bioChanged = currentUserInfo.bio == binding.bioEdt.getText().toString()
        val websiteChanged = currentUserInfo.website == binding.websiteEt.getText().toString()

        // The count is raised before each request starts. That way a callback that runs at once
        // still sees its own request counted and cannot reach zero early.
        val pendingCount = AtomicInteger()
        // The avatar and nickname requests go out before the website check below. Example: the
        // name is edited and the website reads "bad url", so the nickname request is sent and the
        // error layout shows, but no profile update is made.
        if (!profileChanged) {
            pendingCount.incrementAndGet()
            saveAvatar(pendingCount)
        }
        if (!nameChanged) {
            pendingCount.incrementAndGet()
            saveNickname(pendingCount)
        }

        val website = binding.websiteEt.getText().toString()
        // Only a website that differs from the stored one and is not empty is checked; an empty
        // website skips the check.
        if (!websiteChanged && website.length > 0 && !isValidUrl(website)) {
            binding.websiteInvalidLayout.visibility = View.VISIBLE
            dismissLoading()
            return
        }

        // Bio, backdrop and website are sent together whenever any one of them differs.
        if (backdropChanged || !bioChanged || !websiteChanged) {
            pendingCount.incrementAndGet()
            saveBioAndWebsite(binding.bioEdt.getText().toString(), backdropUrl, website, pendingCount)
        }
        dismissLoading()
    }

    /**
     * Sends all three values in one call. On success it writes them into userInfo in memory only;
     * it does not call UserManager.saveSocialUserInfo.
     */
    private fun saveBioAndWebsite(bio: String, backdropUrl: String, website: String, pendingCount: AtomicInteger) {
        SocialManager.getInstance().updateProfile(bio, backdropUrl, website, object : SelnenorCallback<String> {
            override fun onFailure(exception: SelnenorException) {
                SnackbarHelper.showWarning(exception.errorMsg)
                onSaveCountChanged(pendingCount.get())
            }

            override fun onSuccess(message: String) {
                userInfo?.apply {
                    this.bio = bio
                    this.backdropUrl = backdropUrl
                    this.website = website
                }
                onSaveCountChanged(pendingCount.decrementAndGet())
            }
        })
    }

    /**
     * Does nothing when no view has focus.
     */
    private fun clearFocusAndHideKeyboard() {
        val focusView = getCurrentFocus()
        if (focusView != null) {
            focusView.clearFocus()
            KeyboardUtils.hide(this)
        }
    }

    /**
     * Zero means every request started by saveProfile has succeeded. Example: with two requests,
     * the first success gives 1 and nothing happens; the second gives 0, shows the info snackbar
     * and finishes. When nothing differed, no request starts, so this is never called.
     */
    private fun onSaveCountChanged(count: Int) {
        if (count == 0) {
            updateSaveButtonState()
            SnackbarHelper.showInfoRes(R.string.depositSuccess)
            finish()
        }
    }

    /**
     * The click handler is wrapped in instrumentation enter and exit calls around pickAvatar.
     */
    private fun bindAvatarClick() {
        binding.ivAvatar.setOnClickListener(object : OnViewClickListener() {
            public override fun onViewClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                pickAvatar()
                NBSActionInstrumentation.onClickEventExit()
            }
        })
    }

    private fun bindNameWatcher() {
        binding.nameEt.addTextChangedListener(object : AfterTextChangedWatcher() {
            public override fun afterTextChanged(editable: Editable?) {
                updateSaveButtonState()
            }
        })
    }

    /**
     * Needs userInfo and returns early without it. It copies the stored backdrop so that it starts
     * out unchanged. Each call adds new watchers, so it is only called once per load.
     */
    private fun bindEditableFields() {
        val currentUserInfo = userInfo ?: return
        backdropUrl = currentUserInfo.backdropUrl ?: ""

        binding.ivBackgroundChange.setOnClickListener(object : OnViewClickListener() {
            public override fun onViewClick(v: View) {
                NBSActionInstrumentation.onClickEventEnter(v)
                pickBackground()
                NBSActionInstrumentation.onClickEventExit()
            }
        })
        // Attached before the bio text is set, so filling in the stored bio also updates the
        // counter.
        binding.bioEdt.addTextChangedListener(object : AfterTextChangedWatcher() {
            public override fun afterTextChanged(editable: Editable?) {
                updateBioCounter(editable.toString())
                updateSaveButtonState()
            }
        })
        binding.bioEdt.setText(currentUserInfo.bio)
        binding.websiteEt.setText(currentUserInfo.website)
        displayBackground()
        // Attached after the website text is set. Any later edit hides the invalid-URL message and
        // re-checks the save state.
        binding.websiteEt.addTextChangedListener(object : AfterTextChangedWatcher() {
            public override fun afterTextChanged(editable: Editable?) {
                binding.websiteInvalidLayout.visibility = View.GONE
                updateSaveButtonState()
            }
        })
    }

    private fun refreshProfileAndSaveState() {
        loadAvatar()
        updateSaveButtonState()
    }

    /**
     * Passes both the backdrop and avatar URLs to PulseActions.loadBanner, then re-checks the save
     * state, since a new backdrop can enable saving.
     */
    private fun displayBackground() {
        PulseActions.loadBanner(backdropUrl, avatarUrl, binding.ivBackground)
        updateSaveButtonState()
    }

    /**
     * A picked avatar only replaces the local URL. The spinner shown here stays until a listener
     * in loadAvatar hides it.
     */
    private fun pickAvatar() {
        AvatarUploader.getInstance().selectAvatar(this, "user", object : SelnenorCallback<String> {
            override fun onFailure(exception: SelnenorException) {
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(url: String) {
                avatarUrl = url

                binding.viewLoading.visibility = View.VISIBLE
                binding.viewLoading.startSpinning()
                refreshProfileAndSaveState()
            }
        })
    }

    /**
     * A picked backdrop only replaces the local URL and the preview; it is uploaded only through
     * saveBioAndWebsite.
     */
    private fun pickBackground() {
        AvatarUploader.getInstance().showDefaultAvatarDialog(this, "user_bg", object : SelnenorCallback<String> {
            override fun onFailure(exception: SelnenorException) {
                SnackbarHelper.showWarning(exception.errorMsg)
            }

            override fun onSuccess(url: String) {
                backdropUrl = url
                displayBackground()
            }
        })
    }

    private fun hideLoadingView() {
        binding.viewLoading.visibility = View.GONE
        binding.viewLoading.stopSpinning()
    }

    /**
     * The request uses submit() instead of a view target, so the listener places the
     * circle-cropped drawable itself on the main thread. Returning false from both callbacks
     * leaves Glide's own handling in place.
     */
    private fun loadAvatar() {
        Glide.with(this).load(avatarUrl)
            .placeholder(R.drawable.ic_default_avtar)
            .dontAnimate()
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the default avatar is shown. The warning icons appear only when a
                    // root cause is FileNotFoundException.
                    TaskExecutors.runOnMainThread {
                        hideLoadingView()
                        binding.ivAvatar.setImageResource(R.drawable.svg_ic_default_avtar_new)
                        var isNotFound = false
                        // Errors while reading the root causes are ignored, and the icons stay
                        // hidden.
                        try {
                            if (e != null) {
                                isNotFound = e.rootCauses.any { it -> it is FileNotFoundException }
                            }
                        } catch (ignored: Exception) {
                        }
                        binding.ivImgWarnBig.visibility = if (isNotFound) View.VISIBLE else View.GONE
                        binding.ivImgWarnSmall.visibility = if (isNotFound) View.VISIBLE else View.GONE
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    TaskExecutors.runOnMainThread {
                        hideLoadingView()
                        binding.ivAvatar.setImageDrawable(resource)
                        binding.ivImgWarnBig.visibility = View.GONE
                        binding.ivImgWarnSmall.visibility = View.GONE
                    }
                    return false
                }
            })
            .transform(CircleCrop())
            .submit()
    }

    /**
     * Shows the length against the fixed limit: "hello" gives "5/160".
     */
    private fun updateBioCounter(text: String) {
        binding.tvInputNumber.setText(String.format("%s/160", text.length))
    }

    /**
     * Reports the touch to the instrumentation before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Reports the key press to the instrumentation and keeps the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
