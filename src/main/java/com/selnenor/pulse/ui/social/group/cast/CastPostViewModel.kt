/*
 * Turns a user's post input into CastPostParams and sends it either to the publish API or to a
 * background video upload. createPost checks the text against the minimum length from
 * SocialCastManager's castLimit, builds the params with buildParams, then routes them: a local
 * video (unless mode is 2) goes to postLocalVideo, and anything else goes to submitPost.
 * submitPost hands a PostCallback to publishCast. On success that callback fills in missing coin
 * images, updates the parent cast for replies, and posts CastEvent and CastResult on EventBus.
 * Share-related posts are also reported to Tracker on success and on failure, and two more helpers
 * request hashtag and symbol recommendations.
 */
package com.selnenor.pulse.ui.social.group.cast

import analytics.Tracker
import cast.CastEvent
import cast.CastResult
import com.google.gson.reflect.TypeToken
import com.selnenor.android.runtime.log.logException
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.core.config.CoinInfoConfigManager
import com.selnenor.pulse.ui.social.group.bean.AttachmentsParam
import com.selnenor.pulse.ui.social.group.bean.CastImageBean
import com.selnenor.pulse.ui.social.group.bean.CastPostParams
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.HashTagParams
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean
import com.selnenor.pulse.ui.social.group.cast.bean.RedPacketPostExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.share.bean.GroupShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.bean.RedPacketShareImageExtraInfo
import com.selnenor.pulse.ui.social.group.cast.bean.CoinParams
import org.greenrobot.eventbus.EventBus
import app.net.callback.SelnenorCallback
import app.publish.VideoPublishEvent
import social.redpacket.RedPacketShareHelper
import upload.CastVideoUploader

object CastPostViewModel {

    /**
     * Keeps the params it was created with, so the result is matched to that post's extra info and
     * group; parentCast is non-null only for replies.
     */
    class PostCallback(
        val params: CastPostParams,
        val onPostSuccess: (PostCastInfo) -> Unit,
        val parentCast: PostCastInfo?,
        val onFail: (SelnenorException) -> Unit,
    ) : SelnenorCallback<PostCastInfo> {

        override fun onSuccess(data: PostCastInfo) {
            // Only these two extra-info kinds are reported; any other extra, or null, skips
            // reporting.
            when (val extra = params.postExtraInfo) {
                is RedPacketPostExtraInfo -> {
                    reportRedPacketShare(true)
                }

                is ShareImagePostExtraInfo -> {
                    reportShare(true, extra)
                    // postShareImage runs after the report and needs the server-assigned postId
                    // from data.
                    RedPacketShareHelper.postShareImage(extra, data.postId)
                }
            }

            // Copies the server postId into id, so code that reads id sees the new post's
            // identifier.
            data.id = data.postId

            // Coins with a null or empty image are filled from CoinInfoConfigManager's tagGroups:
            // the group is looked up by coinName, and the first entry whose tagId equals coinId
            // supplies the image. For example, a coin named X with coinId 7 takes the image of the
            // entry tagged 7 in group X; with no group or no match, coinImage is set to null.
            data.coins?.let {
                it.filter {
                    it.coinImage.isNullOrEmpty()
                }.forEach {
                    val hashCoinBeans = CoinInfoConfigManager.getInstance().tagGroups[it.coinName]
                    val coinImage = hashCoinBeans?.firstOrNull { item ->
                        item.tagId == it.coinId
                    }?.image
                    it.coinImage = coinImage
                }
            }

            // The caller's handler runs before the EventBus posts, so it already sees id and the
            // coin images set.
            onPostSuccess.invoke(data)

            // For a reply, the shared parent object itself is changed: its comment count goes up
            // by one and canDelete becomes false. CastEvent then carries the parent and this
            // callback.
            parentCast?.apply {
                commentCount += 1
                this.canDelete = false
                EventBus.getDefault().post(CastEvent(parentCast, this@PostCallback))
            }
            // CastResult is posted for every successful post, with a null parent for top-level
            // posts.
            EventBus.getDefault().post(CastResult(params.groupId, parentCast, data))
        }

        /**
         * Failure reports the share outcome as false for the same extra kinds, then forwards the
         * exception.
         */
        override fun onFailure(e: SelnenorException) {
            when (val extra = params.postExtraInfo) {
                is RedPacketPostExtraInfo -> {
                    reportRedPacketShare(false)
                }

                is ShareImagePostExtraInfo -> {
                    reportShare(false, extra)
                }
            }
            onFail.invoke(e)
        }
    }

    /**
     * mode 2 skips the video branch. onSuccess receives only the upload task from the video path,
     * while onPostSuccess fires only from direct publishing.
     */
    fun createPost(
        mode: Int = 0,
        groupId: Int = 0,
        postGroupIds: List<Int>,
        input: String? = "",
        postExtraInfo: PostExtraInfo? = null,
        images: List<EditImageBean>?,
        hashTags: List<HashTagParams>?,
        coins: List<CoinParams>?,
        attachments: List<AttachmentsParam>? = null,
        parentCast: PostCastInfo?,
        onSuccess: ((Any?) -> Unit)? = null,
        onPostSuccess: (PostCastInfo) -> Unit,
        onFail: (SelnenorException?) -> Unit
    ) {
        // Null or empty input skips the length check, and a minimum of zero or less turns it off.
        // For example, with minLength 10, a 4-character input fails with the formatted tip and
        // nothing is sent.
        if (!input.isNullOrEmpty()) {
            if (input.length < getMinLength2() && getMinLength2() > 0) {
                onFail.invoke(
                    SelnenorException.create(
                        -1000000, StringUtil.getFormattedString(
                            R.string.pulse_post_min_tips,
                            getMinLength2()
                        )
                    )
                )
                return
            }
        }

        // Only the first video found among images is uploaded.
        val localVideo = images?.firstOrNull {
            it.isVideo()
        }

        // Params are built before routing, so both paths carry the same group, tags and parent
        // data.
        val params = buildParams(
            groupId = groupId,
            postGroupIds = postGroupIds,
            content = input,
            postExtraInfo = postExtraInfo,
            images = images,
            hashTags = hashTags,
            coins = coins,
            attachments = attachments,
            parentCast = parentCast
        )

        // A local video needs non-empty text. images is cleared so the upload sends the video
        // rather than the server-URL image list.
        if (localVideo != null && mode != 2) {
            //需要上传的本次视频

            //本地有视频-需要输入文字
            if (!input.isNullOrEmpty()) {
                //上传本地视频
                params.images = null
                // The video's local path is passed as postLocalVideo's input argument.
                postLocalVideo(params, localVideo.localUrl, onSuccess, onFail)
            } else {
                //提示输入文字
                onFail.invoke(
                    SelnenorException.create(
                        -1000000,
                        StringUtil.getFormattedString(R.string.pulse_post_video_min_tip)
                    )
                )
            }

        } else {
            submitPost(params, onPostSuccess, onFail)
        }
    }

    /**
     * parentCast comes from the params, so the callback updates the same object that buildParams
     * stored.
     */
    fun submitPost(
        postParams: CastPostParams,
        onPostSuccess: (PostCastInfo) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val parentCast = postParams.parentCast
        SocialCastManager.getInstance()
            .publishCast(
                postParams,
                PostCallback(postParams, onPostSuccess, parentCast, onFail)
            )
    }

    fun postLocalVideo(
        params: CastPostParams,
        input: String,
        onSuccess: ((Any?) -> Unit)?,
        onFail: (SelnenorException?) -> Unit
    ) {
        // A null task from startUpload counts as failure. Otherwise VideoPublishEvent is posted
        // with the path and params before the task is handed to onSuccess.
        val uploadTask = CastVideoUploader.startUpload(params, input)
        if (uploadTask != null) {
            EventBus.getDefault().post(VideoPublishEvent(input, params))
            onSuccess?.invoke(uploadTask)
        } else {
            onFail.invoke(
                SelnenorException.create(
                    -1000000,
                    StringUtil.getFormattedString(R.string.pulse_failed)
                )
            )
        }
    }

    fun buildParams(
        groupId: Int,
        postGroupIds: List<Int>,
        content: String?,
        postExtraInfo: PostExtraInfo?,
        images: List<EditImageBean>?,
        hashTags: List<HashTagParams>?,
        coins: List<CoinParams>?,
        attachments: List<AttachmentsParam>?,
        parentCast: PostCastInfo?
    ): CastPostParams {
        val castPostParams = CastPostParams()
        // An empty postGroupIds falls back to a one-item list of groupId; for example, groupId 12
        // with no list gives [12].
        castPostParams.postGroupIds = if (postGroupIds.isEmpty()) {
            listOf(groupId)
        } else {
            postGroupIds
        }
        castPostParams.groupId = groupId

        // Images without a server URL are dropped, so the list can end up empty even when images
        // was not. Null or empty input leaves images unset.
        if (!images.isNullOrEmpty()){
            castPostParams.images = images.filter { it.severUrl.isNotEmpty() }.map {
                CastImageBean.create(it.severUrl, it.microUrl)
            }
        }
        // Replies carry the parent's id as parentId.
        parentCast?.apply {
            castPostParams.parentId = this.id
        }
        castPostParams.content = content
        castPostParams.postExtraInfo = postExtraInfo
        // Hashtags repeating a tagName are removed, keeping the first occurrence; null stays null.
        castPostParams.hashTags = hashTags?.distinctBy {
            it.tagName
        }
        castPostParams.coins = coins
        castPostParams.attachments = attachments
        castPostParams.parentCast = parentCast
        return castPostParams
    }

    fun reportPostEvent(success: Boolean, tab: String) {
        // Logs the tab and outcome, then sends a "post" click whose status is success or failure.
        logException(
            tag = "CastPostViewModel",
            "reportPostEvent: $tab, suc=${success}"
        )
        val props = HashMap<String, Any>()
        props["tab"] = tab
        props["status"] = if (success) "success" else "failure"
        Tracker.trackClickDetail("post", "post", props);
    }

    /**
     * 图片分享主题上报
     */
    private fun reportShare(status: Boolean, extra: ShareImagePostExtraInfo) {
        // Share-image extras that are neither the red-packet nor the group kind return without
        // tracking anything.
        val screen = when (extra) {
            is RedPacketShareImageExtraInfo -> "share_red_packet"
            is GroupShareImageExtraInfo -> "group"
            else -> return
        }
        Tracker.trackElementClick(
            "app_click",
            screen,
            "share_icon",
            mapOf(
                "pic_select" to "square",
                "pic_status" to if (status) "success" else "failure",
            )
        )
    }

    /**
     * 红包直接分享结果上报
     */
    private fun reportRedPacketShare(result: Boolean) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf(
                "share_select" to "square",
                "status" to if (result) "direct_share_success" else "direct_share_failure",
            )
        )
    }


    //最大字数
    fun getMaxLength2(): Int {
        // castLimit is read on each call, so these limits follow whatever SocialCastManager
        // currently holds.
        return SocialCastManager.getInstance().castLimit.maxLength
    }

    //最小字数
    fun getMinLength2(): Int {
        return SocialCastManager.getInstance().castLimit.minLength
    }

    //选择图片最大数量
    fun getMaxImageCount2(): Int {
        return SocialCastManager.getInstance().castLimit.maxImageCount
    }

    /**
     * 请求话题标签推荐接口
     */
    fun requestHashTagRecommend(
        input: String?,
        onSuccess: (List<RecommendBean>) -> Unit,
        onError: (SelnenorException) -> Unit
    ) {
        // Null input is sent as an empty string, and the response is parsed as a list of
        // RecommendBean and passed to onSuccess.
        ApiRequest2.post(
            "pulse-social/public/md/hashTag/recommend"
        ).params(mapOf("input" to (input ?: ""))).responseType(
                object : TypeToken<List<RecommendBean?>?>() {}.type
        ).onSuccess { rows ->
            onSuccess.invoke(rows as List<RecommendBean>)
        }.onError { e ->
            onError.invoke(e)
        }.build().execute()
    }

    /**
     * 请求币标签接口
     */
    fun requestSymbolRecommend(
        input: String?,
        onSuccess: (List<RecommendBean>) -> Unit,
        onError: (SelnenorException) -> Unit
    ) {
        // Same request shape as the hashtag request, sent to the symbol recommend endpoint.
        ApiRequest2.post(
            "pulse-social/public/md/symbol/recommend"
        ).params(mapOf("input" to (input ?: ""))).responseType(
                object : TypeToken<List<RecommendBean?>?>() {}.type
        ).onSuccess { rows ->
            onSuccess.invoke(rows as List<RecommendBean>)
        }.onError { e ->
            onError.invoke(e)
        }.build().execute()
    }
}
