/*
 * Shows one post, or one reply under a post, above a paged list of its replies, with a composer
 * for writing a new reply. The post arrives as an intent extra or is fetched by group and post id
 * in initData; bindPostViews then fills the header views and starts a refresh, which runs
 * loadComments and onCommentsLoaded to fill the adapter page by page. pageNum, sortMode,
 * hiddenReplies and showRepliesState are shared by the refresh, sort and fold paths: a first page
 * can hold back low-weight replies behind a footer until it is tapped. Replies sent here or
 * elsewhere come back as CastResult events on the main thread, which insert rows and update the
 * counts of the posts shown, and CastEvent broadcasts those changed counts. onCreate has to run
 * initData before initView and initView before bindListeners.
 */
package com.selnenor.pulse.ui.social.group.cast

import app.util.PulseActions
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.net.callback.SelnenorCallback
import cast.CastEvent
import cast.CastResult
import social.castpost.CastAdapter
import castlistener.CastActionListener
import app.util2.CollectionUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pictureselector.PictureInfo
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCastDetailBinding
import com.selnenor.pulse.databinding.LayoutCastChooseSortingTypeBinding
import com.selnenor.pulse.databinding.LayoutCastDetailHeaderBinding
import com.selnenor.pulse.databinding.LayoutCastHiddenRepliesFootBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.bean.PostCastEditorInfo
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.group.cast.bean.PostChooseSortMode
import com.selnenor.pulse.ui.social.group.cast.bean.PostShowRepliesState
import com.selnenor.pulse.ui.social.manager.GiphyHelper
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.launchInActivity
import com.sendbird.uikit.utils.SoftInputUtils
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.picker2.MediaSelectCallback
import app.picker2.PictureSelectCallback
import app.picker2.PictureSelectHelper
import app.ui.SnackbarHelper
import social.PostSortDialog
import app.ext.TextUtils2
import viewext.bindClick
import viewext.bindLongClick
import viewext.gone
import viewext.visible
import viewext.visibleOrGone
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap

/**
 * Replies listed and written on this screen go under replyPost when it is set, otherwise under
 * mainPost.
 */
@NBSInstrumented
class CastDetailActivity : BaseActivity() {
    /**
     * Only startByIds sends ids, so only that entry point makes initData fetch the post over the
     * network; the other two put the post objects in the intent as parcelable extras.
     */
    companion object {
        // Callers start the screen through CastDetailActivity.launcher.
        val launcher get() = this
        /**
         * initData checks each key with hasExtra, so a missing key leaves its field at the default
         * value.
         */
        private const val KEY_MAIN_POST_ID = "key_main_post_id"
        private const val KEY_GROUP_ID = "key_group_id"
        private const val KEY_MAIN_POST = "key_main_post"
        private const val KEY_REPLY_POST = "key_reply_post"

        /**
         * The value read under this key ends up in sourceId and is handed to the parent post view
         * as its event and page-from parameters.
         */
        private const val KEY_MAIN_POST_ID_SOURCE = "key_main_post_id_source"

        /**
         * With both flags set, an instance of this screen already in the task is brought to the
         * front and the activities above it are closed; SINGLE_TOP makes that instance get the
         * intent through onNewIntent instead of being created again.
         */
        fun startByIds(
            context: Context,
            groupId: Int,
            mainPostId: Int,
            source: String = ""
        ) {
            val intent = Intent(context, CastDetailActivity::class.java)
            intent.putExtra(KEY_MAIN_POST_ID, mainPostId)
            intent.putExtra(KEY_GROUP_ID, groupId)
            intent.putExtra(KEY_MAIN_POST_ID_SOURCE, source)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a context that is not an Activity, such as the application
            // context, needs NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        fun startWithMainPost(
            context: Context,
            mainPost: PostCastInfo,
            source: String = ""
        ) {
            val intent = Intent(context, CastDetailActivity::class.java)
            intent.putExtra(KEY_MAIN_POST, mainPost)
            intent.putExtra(KEY_MAIN_POST_ID_SOURCE, source)
            if (context !is Activity) {
                // Here the flags are assigned rather than added, which is enough because no other
                // flags were set on this intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen on a reply. No source extra is set, so sourceId stays at its default in
         * the new screen.
         */
        fun startWithReply(
            context: Context,
            mainPost: PostCastInfo,
            replyPost: PostCastInfo
        ) {
            val intent = Intent(context, CastDetailActivity::class.java)
            intent.putExtra(KEY_MAIN_POST, mainPost)
            intent.putExtra(KEY_REPLY_POST, replyPost)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * Defaults to empty when the intent has no source extra, and is read in initPostHeader after
     * initData has filled it.
     */
    private var sourceId = ""

    /**
     * Null until it is read from the intent or the fetch succeeds; most methods return early while
     * it is null.
     */
    private var mainPost: PostCastInfo? = null

    /**
     * When not null, the screen shows this reply under mainPost, and loading and sending replies
     * use its id as the parent.
     */
    private var replyPost: PostCastInfo? = null

    private lateinit var mBinding: ActivityCastDetailBinding

    /**
     * Set in initPostHeader; reading it earlier throws, so bindPostViews and the lifecycle
     * callbacks rely on initView having already run.
     */
    private lateinit var mParentView: CastItemView

    private lateinit var mReplyView: CastItemView

    /**
     * Nullable, so updateHeaderState reaches its views through safe calls.
     */
    private var headerBinding: LayoutCastDetailHeaderBinding? = null

    private var sortBinding: LayoutCastChooseSortingTypeBinding? = null

    private val adapter: CastAdapter by lazy {
        CastAdapter()
    }

    /**
     * A response with fewer rows than this marks the last page in onCommentsLoaded.
     */
    private val pageSize = 20

    /**
     * Page to ask for next. Refresh and sort changes set it back to 1, and each successful load
     * adds one, so after loading the first page it is 2.
     */
    private var pageNum = 1

    /**
     * requestName goes to the server, type is passed to the sort dialog, and modeName is the label
     * shown in the sort header.
     */
    private var sortMode: PostChooseSortMode = PostChooseSortMode.MY_GROUP_TRENDING

    /**
     * Replies held back by foldLowWeightReplies; reloadReplies appends them to the list and
     * resetCommentList drops them.
     */
    private var hiddenReplies: ArrayList<PostCastInfo> = arrayListOf()

    /**
     * Moves from INIT_SHOW to NEED_SHOW when a fold happens, then to REMOVE_SHOW once the footer
     * is added, so the fold happens at most once until resetCommentList sets it back.
     */
    private var showRepliesState = PostShowRepliesState.INIT_SHOW

    /**
     * Used on both success and failure. Only the gesture that is in progress gets finished, so
     * calling it while nothing is loading or refreshing has no effect. The failure path passes
     * true, which ends load-more in the no-more-data state.
     */
    private fun finishRefreshing(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (mBinding.refreshLayout.isLoading()) {
                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.finishRefresh(500)
            }
        } else {
            if (mBinding.refreshLayout.isLoading()) {
                mBinding.refreshLayout.finishLoadMore(500, false, false)
            }
            if (mBinding.refreshLayout.isRefreshing()) {
                mBinding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * A true result from PulseActions.openGroupIfAllowed stops the action, so each reply action on
     * this screen runs only when it returns false.
     */
    private fun setupRecyclerView() {
        mBinding.recyclerView.layoutManager = SelnenorLinearLayoutManager(this)
        adapter.setListener(object : CastActionListener {
            override fun onDelete() {
                // A deleted row reloads the list from the first page through the refresh listener.
                mBinding.refreshLayout.autoRefresh(300)
            }

            override fun onItemClick(position: Int, bean: PostCastInfo) {
                if (!PulseActions.openGroupIfAllowed(
                        mContext,
                        mainPost?.groupId ?: 0
                    )
                ) {
                    mainPost?.let {
                        // When this screen already shows a reply, that reply becomes the main post
                        // of the new screen and the tapped row becomes its reply. For example,
                        // viewing A > B and tapping C opens B > C.
                        startWithReply(this@CastDetailActivity, replyPost
                            ?: it, bean)
                    }
                }
            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    private fun bindListeners() {
        // Focus turns on the edit options and the counter; losing focus only clears hasInputFocus,
        // so the options stay visible.
        mBinding.replyToEdt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.replyLayout.hasInputFocus = true
                mBinding.layoutEditOptions.visibility = View.VISIBLE
                updateReplyCounter()
            } else {
                mBinding.replyLayout.hasInputFocus = false
            }
        }
        mBinding.ivSymbol.bindClick {
            mBinding.replyToEdt.helper.appendText("$")
        }

        mBinding.ivGif.bindClick {
            // The chosen GIF's full and micro URLs go straight to the reply editor screen,
            // together with the text typed so far.
            GiphyHelper.showGiphyPicker(this@CastDetailActivity, "QuickPost") { gifUrl, microUrl ->
                openEditorWithImage(gifUrl, microUrl)
            }
        }

        // The tapped recommendation list is hidden before the tag is inserted.
        mBinding.remHashTag.onItemClick = { view, bean ->
            view.visibility = View.GONE
            mBinding.replyToEdt.helper.insertHashTag(bean.tagName)
        }

        mBinding.remSymbol.onItemClick = { view, bean ->
            view.visibility = View.GONE
            mBinding.replyToEdt.helper.insertTag(bean)
        }

        mBinding.btnPost.bindClick {
            if (!PulseActions.openGroupIfAllowed(mContext, mainPost?.groupId ?: 0)) {
                // submitReply checks openGroupIfAllowed again, so each tap makes that check twice.
                submitReply()
            }
        }
        mBinding.ivCamera.bindClick {
            if (!PulseActions.openGroupIfAllowed(mContext, mainPost?.groupId ?: 0)) {
                PictureSelectHelper.captureImage(
                    this@CastDetailActivity,
                    true,
                    object : PictureSelectCallback {
                        override fun onResult(pictureInfo: PictureInfo) {
                            // The one captured picture is wrapped in a list so it goes through the
                            // same editor path as a multi-picture selection.
                            openEditorWithPictures(listOf(pictureInfo))
                        }

                        override fun onCancel() {}
                    })
            }
        }

        mBinding.ivTakePicture.bindClick {
            if (!PulseActions.openGroupIfAllowed(mContext, mainPost?.groupId ?: 0)) {
                PictureSelectHelper.editPictures(
                    this@CastDetailActivity,
                    CastPostViewModel.getMaxImageCount2(),
                    null,
                    object : MediaSelectCallback {
                        override fun onResult(pictureInfoList: List<PictureInfo>) {
                            openEditorWithPictures(pictureInfoList)
                        }

                        override fun onCancel() {}
                    })
            }
        }

        // e loads the next page, m reloads from the first page
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadComments()
            }

            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // The fold state is reset and pageNum set to 1 before loading, so onCommentsLoaded
                // replaces the list instead of appending to it.
                resetCommentList()
                pageNum = 1
                loadComments()
            }
        })
    }

    /**
     * Reads the extras into fields before any view exists. When both ids are present, the post is
     * fetched and replaces any post passed in the intent; bindPostViews runs again on success,
     * which starts another refresh. On failure only a warning is shown and mainPost keeps whatever
     * it held.
     */
    private fun initData() {
        if (intent.hasExtra(KEY_MAIN_POST)) {
            mainPost = intent.getParcelableExtra(KEY_MAIN_POST)
        }
        if (intent.hasExtra(KEY_REPLY_POST)) {
            replyPost = intent.getParcelableExtra(KEY_REPLY_POST)
        }
        if (intent.hasExtra(KEY_MAIN_POST_ID_SOURCE)) {
            sourceId = intent.getStringExtra(KEY_MAIN_POST_ID_SOURCE).orEmpty()
        }
        // Both keys must be present; a missing value is read as 0.
        if (intent.hasExtra(KEY_GROUP_ID) && intent.hasExtra(KEY_MAIN_POST_ID)) {
            val groupId = intent.getIntExtra(KEY_GROUP_ID, 0)
            val postId = intent.getIntExtra(KEY_MAIN_POST_ID, 0)
            SocialCastManager.getInstance()
                .fetchPost(groupId, postId, object : SelnenorCallback<PostCastInfo> {
                    override fun onSuccess(data: PostCastInfo) {
                        mainPost = data
                        bindPostViews()
                    }

                    override fun onFailure(e: SelnenorException) {
                        SnackbarHelper.showWarning(e.errorMsg)
                    }
                })
        }
    }

    private fun initView() {
        mBinding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_post_details))
        // A long press on the title scrolls back to the top; the check skips the scroll when the
        // adapter is empty.
        mBinding.toolbar.titleView.bindLongClick {
            if ((mBinding.recyclerView.adapter?.itemCount ?: 0) > 0) {
                mBinding.recyclerView.scrollToPosition(0)
            }
        }
        mBinding.toolbar.setUpLeftImage {
            finish()
            false
        }
        // The post header has to be added before the sort header so it sits above it, and both
        // before bindPostViews, which uses mParentView and mReplyView.
        setupRecyclerView()
        initPostHeader()
        initSortHeader()
        setupReplyHelper()
        updateReplyCounter()
        bindPostViews()
    }

    /**
     * Returns at once while mainPost is null, as on the id path before the fetch returns.
     * Otherwise it shows the reply view only when replyPost is set, binds both posts, sets up the
     * header by status and ends by starting a refresh, which loads the first page.
     */
    fun bindPostViews() {
        val source = mainPost ?: return
        val reply = replyPost
        if (reply == null) {
            mParentView.hideTimelineView()
            mReplyView.gone()
        } else {
            mParentView.showTimelineView()
            mReplyView.visible()
            replyPost = intent.getParcelableExtra<PostCastInfo>(KEY_REPLY_POST)!!
            mReplyView.setData(reply)
            // Deleting the shown reply lowers the main post's comment count by one, broadcasts it
            // and closes the screen after 500 ms.
            mReplyView.setOnDeleteListener {
                launchInActivity {
                    delay(500)
                    mainPost?.apply {
                        commentCount -= 1
                        mainPost?.let(::postUpdateEvent)
                    }
                    finish()
                }
            }
        }
        mParentView.setData(source)
        updateHeaderState()
        // Deleting the main post closes the screen after 500 ms without broadcasting anything.
        mParentView.setOnDeleteListener {
            launchInActivity {
                delay(500)
                finish()
            }
        }
        mBinding.refreshLayout.autoRefresh()
    }

    /**
     * From the first reply at or below the fold weight on, replies are held back
     * until the hidden-replies footer is tapped.
     */
    private fun foldLowWeightReplies(data: List<PostCastInfo>): List<PostCastInfo> {
        // An empty page returns here without changing the fold state.
        if (data.isEmpty()) return emptyList()
        // Only the first page after a reset can fold. With a limit of 3 and weights 9, 5, 3, 7,
        // the match is at index 2, so 9 and 5 are returned, 3 and 7 are held back and the state
        // becomes NEED_SHOW. If no row reaches the limit, the state stays INIT_SHOW and the next
        // page is checked too.
        if (showRepliesState == PostShowRepliesState.INIT_SHOW) {
            val weightLimit = SocialCastManager.getInstance().getCastLimit().commentFoldWeight
            for ((index, item) in data.withIndex()) {
                if (item.weight <= weightLimit) {
                    hiddenReplies.clear()
                    hiddenReplies.addAll(data.drop(index))
                    showRepliesState = PostShowRepliesState.NEED_SHOW
                    return data.take(index)
                }
            }
        }
        return data
    }

    /**
     * Asks for one page of replies under replyPost when set, otherwise under mainPost, in the
     * current sort order. Does nothing while mainPost is null.
     */
    private fun loadComments() {
        val source = mainPost ?: return
        val parent = replyPost ?: source
        val params = HashMap<String, String>(5)
        params["groupId"] = source.groupId.toString()
        params["parentId"] = parent.id.toString()
        params["pageSize"] = pageSize.toString()
        params["pageNum"] = pageNum.toString()
        params["sortingMethod"] = sortMode.requestName
        SocialCastManager.getInstance()
            .fetchPostPage(
                params,
                object : SelnenorCallback<PostCastListBean> {
                    override fun onSuccess(data: PostCastListBean) {
                        // A null row list is replaced by an empty one, which onCommentsLoaded
                        // treats as the last page.
                        if (data.rows == null) data.rows =
                            ArrayList(1)
                        onCommentsLoaded(data.rows)
                    }

                    override fun onFailure(e: SelnenorException) {
                        // A failed request ends any pending refresh or load-more the same way an
                        // empty last page does.
                        finishRefreshing(true)
                    }
                }
            )
    }

    /**
     * Hands the typed text, its hashtags and the GIF to the reply editor screen under the same
     * parent as loadComments, then resets the input field.
     */
    private fun openEditorWithImage(url: String, microUrl: String) {
        val source = mainPost ?: return
        val parent = replyPost ?: source
        val image = arrayListOf(EditImageBean(url, url, microUrl, 2))
        val content = mBinding.replyToEdt.text.toString()
        val hashtags = mBinding.replyToEdt.helper.getTagNamesById()
        val params = PostCastEditorInfo(
            content, image,
            hashtags
        )
        SocialCastPostActivity.launchReply(
            mContext,
            source.groupId,
            source.groupName,
            params,
            parent
        )
        mBinding.replyToEdt.setText(String.format(""))
    }

    /**
     * A null list is treated as empty. Each picture is passed by its selected path with blank
     * URLs; unlike the GIF path, no hashtags are passed on.
     */
    private fun openEditorWithPictures(pictureInfoList: List<PictureInfo>?) {
        val source = mainPost ?: return
        val parent = replyPost ?: source
        val mediaList = pictureInfoList ?: emptyList()
        val postMediaList = arrayListOf<EditImageBean>()
        for (picture in mediaList) {
            postMediaList.add(
                EditImageBean(
                    picture.selectResultPath,
                    "",
                    "",
                    0,
                    picture
                )
            )
        }
        val content = mBinding.replyToEdt.text.toString()
        val params = PostCastEditorInfo(
            content,
            postMediaList
        )
        SocialCastPostActivity.launchReply(
            mContext,
            source.groupId,
            source.groupName,
            params,
            parent
        )

        mBinding.replyToEdt.setText(String.format(""))
    }

    /**
     * The first page replaces the adapter data and later pages are appended, both after folding.
     * The last-page check uses the raw row count, not the folded one: 20 rows with 15 folded still
     * leave more pages, while 12 rows end paging.
     */
    private fun onCommentsLoaded(data: List<PostCastInfo>) {
        if (pageNum == 1) adapter.setNewInstance(foldLowWeightReplies(data).toMutableList())
        else {
            adapter.addData(foldLowWeightReplies(data))
        }
        // Adds the footer once, then moves the state on so later pages neither fold nor add
        // another footer.
        if (showRepliesState == PostShowRepliesState.NEED_SHOW) {
            showHiddenRepliesFooter()
            showRepliesState = PostShowRepliesState.REMOVE_SHOW
        }
        pageNum++
        val isRefreshEnd = data.size < pageSize
        finishRefreshing(isRefreshEnd)
        mBinding.refreshLayout.setNoMoreData(isRefreshEnd)
    }

    private fun setupReplyHelper() {
        // Turns tags off in the helper; the recommendation callbacks below still insert hashtags
        // and symbols when a row is tapped.
        mBinding.replyToEdt.helper.tagsDisabled = true
        mBinding.replyToEdt.helper.textChangeListener = {
            updateReplyCounter()
        }
        // type 1: hashtag recommendations, type 2: coin symbol recommendations
        mBinding.replyToEdt.helper.recommendCallback = { type, data ->
            mBinding.remSymbol.visibility = View.GONE
            mBinding.remHashTag.visibility = View.GONE
            if (!CollectionUtils.isCollectionEmpty(data)) {
                when (type) {
                    2 -> {
                        mBinding.remSymbol.setRecommendData(data)
                        mBinding.remSymbol.visibility = View.VISIBLE
                    }
                    1 -> {
                        mBinding.remHashTag.setRecommendData(data)
                        mBinding.remHashTag.visibility = View.VISIBLE
                    }
                }
            } else {
                when (type) {
                    2 -> {
                        mBinding.remSymbol.setRecommendData(emptyList())
                    }
                    1 -> {
                        mBinding.remHashTag.setRecommendData(emptyList())
                    }
                }
            }
        }

        // type 0 hides both recommendation views
        mBinding.replyToEdt.helper.loadingCallback = { type ->
            when (type) {
                0 -> {
                    mBinding.remHashTag.visibility = View.GONE
                    mBinding.remSymbol.visibility = View.GONE
                }
                1 -> {
                    mBinding.remHashTag.visibility = View.GONE
                }
                2 -> {
                    mBinding.remSymbol.visibility = View.GONE
                }
            }
        }
        // Gives the first symbol suggestion only while the symbol list is on screen, and null
        // otherwise.
        mBinding.replyToEdt.helper.selectedTagProvider = provider@{
            if (mBinding.remSymbol.visibility == View.VISIBLE) {
                return@provider mBinding.remSymbol.getFirstItem()
            } else {
                return@provider null
            }
        }
    }

    /**
     * The activity itself is sent along with the post in the event.
     */
    private fun postUpdateEvent(data: PostCastInfo) {
        EventBus.getDefault().post(CastEvent(data, this))
    }

    /**
     * Checks run in this order: group gate, empty text, then a limit of 10 on hashtags and 5 on
     * coin parameters. A null mainPost passes the checks and then sends nothing. The reply goes
     * under replyPost, or under mainPost when no reply is shown.
     */
    private fun submitReply() {
        val source = mainPost
        val parent = replyPost
        if (PulseActions.openGroupIfAllowed(mContext, source?.groupId ?: 0)) {
            return
        }
        val content = mBinding.replyToEdt.text.toString()
        if (content.isEmpty()) return
        val hashTags = mBinding.replyToEdt.helper.parseHashTags()
        if (hashTags.size > 10) {
            SnackbarHelper.showWarning("#Hashtag attached are over 10 limited.")
            return
        }
        val coinParams = mBinding.replyToEdt.helper.buildCoinParams()
        if (coinParams.size > 5) {
            SnackbarHelper.showWarning("#Coin-symbol attached are over 10 limited.")
            return
        }
        if (source != null) {
            val reply = parent ?: source
            SoftInputUtils.hideSoftKeyboard(mBinding.replyToEdt)
            showLoading()
            // The loading state shown above is cleared in onReplySent or onReplyFailed. Neither
            // adds the new reply to the list; the list only changes in onPostEvent.
            CastPostViewModel.createPost(
                2,
                source.groupId,
                listOf(source.groupId),
                content,
                null,
                null,
                hashTags,
                coinParams,
                null,
                reply,
                onPostSuccess = ::onReplySent,
                onFail = ::onReplyFailed
            )
        }
    }

    /**
     * The counter is hidden while the input is empty. With 12 characters typed and a maximum of
     * 500, the label would read 12/500. The post button is enabled only when the length is within
     * the minimum and maximum, both inclusive.
     */
    private fun updateReplyCounter() {
        val length = mBinding.replyToEdt.text?.length ?: 0
        mBinding.replyContentNum.visibility =
            if (length > 0) View.VISIBLE else View.GONE
        mBinding.replyContentNum.text = "$length/${CastPostViewModel.getMaxLength2()}"
        mBinding.btnPost.isEnabled =
            length >= CastPostViewModel.getMinLength2() && length <= CastPostViewModel.getMaxLength2()
    }

    /**
     * Used by the footer tap: the held-back replies go after the rows already shown and paging is
     * turned back on. The state stays REMOVE_SHOW, so later pages are not folded.
     */
    private fun reloadReplies() {
        adapter.removeAllFooterView()
        mBinding.refreshLayout.setEnableLoadMore(true)
        adapter.addData(hiddenReplies)
        hiddenReplies.clear()
    }

    /**
     * Sets the fold state back so the next first page can fold again. pageNum is left alone;
     * callers set it to 1 themselves.
     */
    private fun resetCommentList() {
        hiddenReplies.clear()
        showRepliesState = PostShowRepliesState.INIT_SHOW
        adapter.removeAllFooterView()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    private fun onReplySent(data: PostCastInfo) {
        mBinding.replyToEdt.setText("")
        // The new post's postId is copied into id.
        data.id = data.postId
        dismissLoading()
        SnackbarHelper.showSuccess(getString(R.string.pulse_reply_success))
    }

    /**
     * The exception can be null, in which case a null message goes to the warning.
     */
    private fun onReplyFailed(e: SelnenorException?) {
        dismissLoading()
        SnackbarHelper.showWarning(e?.errorMsg)
    }

    /**
     * Status 8 and 14 show the review result, 13 shows the content hash.
     */
    private fun updateHeaderState() {
        // Status 8 also hides the input area and removes the sort header, so on this status
        // replies can't be written and the sort can't be changed; status 14 keeps both.
        val source = mainPost ?: return
        when (source.status) {
            8 -> {
                headerBinding?.layoutReviewResult?.visible()
                headerBinding?.layoutReason?.visibleOrGone(!source.memo.isNullOrEmpty())
                headerBinding?.layoutContentHash?.gone()
                headerBinding?.resultTitle?.text =
                    StringUtil.getFormattedString(R.string.pulse_review_result)
                headerBinding?.resultContent?.text =
                    StringUtil.getFormattedString(R.string.pulse_review_result_desc)
                // If formatting updateTime fails, tvTime keeps its earlier text.
                try {
                    headerBinding?.tvTime?.text = String.format(
                        "%s %s",
                        getString(R.string.pulse_review_time),
                        SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(source.updateTime)
                    )
                } catch (e: Throwable) {
                }
                headerBinding?.tvReasons?.text = source.memo
                mBinding.dividerBottom.visibility = View.INVISIBLE
                mBinding.layoutInputArea.visibility = View.INVISIBLE
                headerBinding?.line?.visibility = View.INVISIBLE
                sortBinding?.let {
                    adapter.removeHeaderView(it.root)
                }
            }
            13 -> {
                headerBinding?.layoutReviewResult?.gone()
                headerBinding?.layoutReason?.gone()
                // The hash row appears only when txHash has text; contentHashCopy in
                // initPostHeader copies whatever this view shows.
                val hash = source.txHash
                headerBinding?.layoutContentHash?.visibleOrGone(!hash.isNullOrEmpty())
                headerBinding?.tvContentHash?.text = hash
            }

            14 -> {
                headerBinding?.layoutReviewResult?.visible()
                headerBinding?.layoutReason?.visibleOrGone(source.memo.isNotEmpty())
                headerBinding?.layoutContentHash?.gone()
                headerBinding?.resultTitle?.text =
                    StringUtil.getFormattedString(R.string.pulse_challenge_reasons) + ":"
                headerBinding?.resultContent?.text =
                    StringUtil.getFormattedString(R.string.pulse_challenge_result_desc)
                try {
                    headerBinding?.tvTime?.text = String.format(
                        "%s %s",
                        getString(R.string.pulse_review_time),
                        SimpleDateFormat("HH:mm:ss dd/MM/yyyy").format(source.updateTime)
                    )
                } catch (e: Throwable) {
                }
                headerBinding?.tvReasons?.text = source.memo
            }
            else -> {
                headerBinding?.layoutReviewResult?.gone()
                headerBinding?.layoutReason?.gone()
                headerBinding?.layoutContentHash?.gone()
            }
        }
    }

    /**
     * The dialog gets the current sort type in its arguments. Choosing a sort updates the label,
     * resets the fold state and reloads from the first page in the new order.
     */
    private fun initSortHeader() {
        val binding = LayoutCastChooseSortingTypeBinding.inflate(LayoutInflater.from(this))
        adapter.addHeaderView(binding.root)
        sortBinding = binding
        binding.container.bindClick {
            val bundle = Bundle()
            bundle.putInt(
                "router_param_post_choose_sort_mode",
                sortMode.type
            )
            val dialog = PostSortDialog()
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "CastPostChooseSortModeDialog")
            dialog.onSortPicked = { sort ->
                sortMode = sort
                binding.castSortingText.text = sortMode.modeName
                resetCommentList()
                pageNum = 1
                loadComments()
            }
        }
    }

    /**
     * Configures the parent and reply post views and keeps the binding for updateHeaderState.
     * sourceId must already be read from the intent, which onCreate does by calling initData
     * first.
     */
    private fun initPostHeader() {
        val binding =
            LayoutCastDetailHeaderBinding.inflate(LayoutInflater.from(this))
        adapter.addHeaderView(binding.root)
        mParentView = binding.parentView.apply {
            hideDivider()
            setCompactLayout()
            disableAutoPlay()
            clearHeadState()
            setTrackingParams("detail", "square")
        }
        mReplyView = binding.replyView.apply {
            setCompactLayout()
            resetHead()
        }
        headerBinding = binding
        mParentView.setEventParams(sourceId)
        mParentView.setPageFrom(sourceId)
        headerBinding?.contentHashCopy?.bindClick {
            val hash = headerBinding?.tvContentHash?.text.toString()
            // Copies the hash only when the text is not empty.
            if (hash.isNotEmpty()) TextUtils2.copyToClipboard(hash, it.context)
        }
    }

    /**
     * Inflates a new footer each time it is called. Load-more is turned off and any pending load
     * is finished, so paging stops until the footer is tapped and reloadReplies turns it back on.
     */
    private fun showHiddenRepliesFooter() {
        val binding = LayoutCastHiddenRepliesFootBinding.inflate(LayoutInflater.from(this))
        adapter.addFooterView(binding.root)
        binding.container.bindClick {
            reloadReplies()
        }
        finishRefreshing(false)
        mBinding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Registers for events before initData. initData fills mainPost and sourceId before initView
     * binds them, and bindListeners needs the views from initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        initData()
        mBinding = ActivityCastDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initView()
        bindListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent view's player is released and the screen stops receiving events.
        mParentView.playerView?.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Playback in the parent post view follows the activity: paused here and resumed in
        // onResume.
        mParentView.playerView?.pause()
    }

    /**
     * Ignores results without a request or with an id of 0 or below. The first entry of idList,
     * when present, supplies the new post's group and ids. A reply to mainPost is added to the top
     * only when no reply is shown. A reply to replyPost raises mainPost's count and is added. Any
     * other reply, for example to a listed row, raises both counts when the list isn't empty but
     * adds no row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostEvent(event: CastResult) {
        val request = event.original
        if (request == null || request.id <= 0) return
        val data = event.response
        val idList = data.idList
        if (!idList.isNullOrEmpty()) {
            data.groupId = idList[0].groupId.toInt()
            data.postId = idList[0].postId
            data.id = idList[0].postId
        }

        val isReplyToMainPost = mainPost?.id == request.id
        val isReplyToReplyPost = replyPost?.id == request.id

        if (isReplyToMainPost) {
            if (replyPost != null) {
                return
            }
            adapter.addData(0, data)
            return
        }

        if (isReplyToReplyPost) {
            mainPost?.apply {
                commentCount += 1
            }
            // The changed main post is broadcast with canDelete turned off.
            mainPost?.apply {
                canDelete = false
                postUpdateEvent(this)
            }
            adapter.addData(0, data)
            return
        }

        // Opened on post A with id 10, replying to a listed reply with id 55 lands here: 55
        // matches neither post, so A's count goes up by one and A is broadcast.
        if (!CollectionUtils.isCollectionEmpty(adapter.data)) {
            mainPost?.apply {
                commentCount += 1
            }
            mainPost?.apply {
                canDelete = false
                postUpdateEvent(this)
            }
            replyPost?.apply {
                commentCount += 1
            }
            replyPost?.apply {
                canDelete = false
                postUpdateEvent(this)
            }
        }
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        mParentView.playerView?.resume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // The screen runs full screen and clears the status bar color.
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch and key events go to the NBS instrumentation hooks first; the value returned is
        // the default handling's.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override places begin and end hooks around the call to super.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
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
