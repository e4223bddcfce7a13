/*
 * Binds a list row for one video being published and drives its two stages: uploading the file
 * through CastVideoUploader, then submitting the post through CastPostViewModel. On a full bind,
 * convert reads the PublishVideoBean status to pick the view and may start an upload or a post.
 * Asynchronous callbacks change the shared bean, then call adapter.notifyItemChanged with an int
 * payload that bindPayloads maps to a view update. Status numbers and payload numbers are separate
 * codes, and isPosting on the bean keeps a post from being submitted twice.
 */
package app.cast.video

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.group.bean.AttachmentsParam
import com.selnenor.pulse.ui.social.group.bean.CastPostParams
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastPostViewModel
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.view.HorizontalProgressBar
import app.video.report.VideoReporter
import listener.OnViewClickListener
import publish.PublishVideoBean
import listener.UploadListener
import upload.CastVideoUploader
import java.io.File

/**
 * 视频发布条目展示 Delegate
 */
class VideoPublishDelegate(
    private val onErrorTips: (String) -> Unit
) : TypedItemDelegate() {
    /**
     * One delegate binds every row, and each convert overwrites this field, so it holds the bean
     * of the row bound most recently.
     */
    private var publishBean: PublishVideoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.view_cast_video_publish_item
    }

    override fun getItemViewType(): Int {
        return 4
    }

    override fun convert(holder: BaseViewHolder2, data: ListItem) {
        // Items that are not VideoPublishEntity, or that have no bean, return here with their
        // views left unbound.
        val videoItem: VideoPublishEntity = data as? VideoPublishEntity ?: return
        val pb: PublishVideoBean = videoItem.publishBean ?: return
        this.publishBean = pb

        val videoCover = holder.getView<ImageView>(R.id.ivVideoCover)
        Glide.with(holder.itemView).load(pb.videoPath).into(videoCover!!)

        // status: 1 waiting to post, 2 failed, 3 posted, anything else uploading
        when (pb.status) {
            // The upload has finished, so the row shows a full bar and submits the post; startPost
            // returns early while isPosting is set, so binding the row again does not submit a
            // second time.
            1 -> {
                showUploadingFull(holder)
                startPost(data, pb)
            }

            2 -> showFailed(holder, pb)
            3 -> showSuccess(holder)
            else -> if (pb.isPosting) {
                // A post is already in flight, so only the full bar is shown. In the other branch,
                // a bean in any other status (for example 0, set by markPending) shows its stored
                // progress and starts an upload on every full bind.
                showUploadingFull(holder)
            } else {
                showProgress(holder, pb.progress)
                startUpload(holder, data, pb)
            }
        }

        // Retry either posts again or uploads again, depending on whether a video id is present;
        // see RepostClickListener.
        holder.setOnClickListener2(
            R.id.tvRepost,
            RepostClickListener(pb, this, holder, data)
        )

        holder.setOnClickListener2(R.id.ivRemove, object : OnViewClickListener() {
            override fun onClick(v: View) {
                onRemoveClick(data, pb)
            }
        })

        // Row clicks go to openTradeOnClick, which acts only on status 3.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View -> openTradeOnClick(pb, holder, v) })
    }

    override fun bindPayloads(holder: BaseViewHolder2, data: ListItem, payloads: MutableList<Any?>) {
        val videoItem: VideoPublishEntity = data as? VideoPublishEntity ?: return
        val pb: PublishVideoBean = videoItem.publishBean ?: return
        // payload: 1 progress, 2 uploaded, 3 failed, 4 reset, 5 posted
        val type = payloads.firstOrNull()
        if (type == 1) {
            showProgress(holder, pb.progress)
        } else if (type == 2) {
            showUploadingFull(holder)
        } else if (type == 3) {
            showFailed(holder, pb)
        } else if (type == 4) {
            showReset(holder)
        } else if (type == 5) {
            showSuccess(holder)
        }
    }

    private fun showSuccess(holder: BaseViewHolder2) {
        showMessage(holder, StringUtil.getFormattedString(R.string.pulse_video_upload_successful))
    }

    private fun showFailed(holder: BaseViewHolder2, pb: PublishVideoBean) {
        // Retry is offered only while the local video file still exists; otherwise the user can
        // only remove the row.
        if (File(pb.videoPath).exists()) {
            holder.setVisibility2(R.id.tvRepost, View.VISIBLE)
        } else {
            holder.setVisibility2(R.id.tvRepost, View.GONE)
        }

        holder.setVisibility2(R.id.ivRemove, View.VISIBLE)
        holder.setText2(R.id.tvDesc, StringUtil.getFormattedString(R.string.pulse_video_upload_failed))
        holder.setTextColorRes(R.id.tvDesc, R.color.pulse_red)
        holder.setVisibility2(R.id.postProgressBar, View.GONE)
    }

    private fun showProgress(holder: BaseViewHolder2, progress: Float) {
        // Progress is scaled by 100 for display: 0.456 becomes 45.6, the text shows 45 because
        // toInt truncates, and the bar receives 45.6.
        val p: Float = progress * 100
        holder.setTextColorRes(R.id.tvDesc, R.color.pulse_text3)
        holder.setText2(
            R.id.tvDesc,
            StringUtil.getFormattedString(R.string.pulse_video_uploading, p.toInt())
        )
        holder.setVisibility2(R.id.postProgressBar, View.VISIBLE)

        val progressView = holder.getView<HorizontalProgressBar>(R.id.postProgressBar)
        progressView!!.setProgress(p)

        holder.setVisibility2(R.id.tvRepost, View.GONE)
        holder.setVisibility2(R.id.ivRemove, View.GONE)
    }

    /**
     * Shown after markPending: zero progress, with remove kept available while the upload
     * restarts.
     */
    private fun showReset(holder: BaseViewHolder2) {
        holder.setVisibility2(R.id.tvRepost, View.GONE)
        holder.setVisibility2(R.id.ivRemove, View.VISIBLE)

        val progressView = holder.getView<HorizontalProgressBar>(R.id.postProgressBar)
        progressView!!.setProgress(0f)

        holder.setText2(R.id.tvDesc, StringUtil.getFormattedString(R.string.pulse_video_uploading, 0))
        holder.setTextColorRes(R.id.tvDesc, R.color.pulse_text3)
        holder.setVisibility2(R.id.postProgressBar, View.VISIBLE)
    }


    /**
     * The same 100% display is used both after the upload succeeds and while the post is being
     * submitted.
     */
    private fun showUploadingFull(holder: BaseViewHolder2) {
        showMessage(holder, StringUtil.getFormattedString(R.string.pulse_video_uploading, 100))
    }


    private fun startUpload(holder: BaseViewHolder2, item: ListItem, bean: PublishVideoBean) {
        // On success, the returned id and cover are stored as attachments, the status becomes 1
        // (payload 2), and the post starts. On error, the status becomes 2 (payload 3) and a
        // failed post event is reported.
        CastVideoUploader.upload(holder.context!!, bean, object : UploadListener {
            override fun onProgress(progress: Float) {
                updateProgress(item, bean, progress)
            }

            override fun onSuccess(videoId: String, coverURL: String) {
                bean.attachments = AttachmentsParam(videoId, coverURL)
                markUploading(item, bean)
                startPost(item, bean)
            }

            override fun onError(exception: SelnenorException) {
                markFailed(item, bean)
                CastPostViewModel.reportPostEvent(false, "video")
            }
        })
    }

    /**
     * Sets green text and a full bar, and hides both retry and remove, so a row in this state
     * offers neither action.
     */
    private fun showMessage(holder: BaseViewHolder2, message: String) {
        holder.setText2(R.id.tvDesc, message)
        holder.setTextColorRes(R.id.tvDesc, R.color.pulse_green1)
        holder.setVisibility2(R.id.tvDesc, View.VISIBLE)
        holder.setVisibility2(R.id.postProgressBar, View.VISIBLE)

        val progressView = holder.getView<HorizontalProgressBar>(R.id.postProgressBar)
        progressView!!.setProgress(100f)

        holder.setVisibility2(R.id.tvRepost, View.GONE)
        holder.setVisibility2(R.id.ivRemove, View.GONE)
    }

    private fun markPosted(item: ListItem, bean: PublishVideoBean) {
        // Posted is the final state: the time is stamped and the uploader task is removed with the
        // flag true.
        bean.status = 3
        bean.successTime = System.currentTimeMillis()
        CastVideoUploader.removeTask(bean, true)

        // A negative index skips the notify, so a callback for a row that is no longer listed only
        // changes the bean.
        val pos: Int = adapter.getIndexOfData(item)
        if (pos >= 0) {
            adapter.notifyItemChanged(pos, 5)
        }
    }

    private fun markFailed(item: ListItem, bean: PublishVideoBean) {
        // Status 2 is recorded through the uploader with the current attachments, then payload 3
        // draws the failed view.
        CastVideoUploader.updateStatus(bean, bean.attachments, 2)
        val pos: Int = adapter.getIndexOfData(item)
        if (pos >= 0) {
            adapter.notifyItemChanged(pos, 3)
        }
    }

    private fun updateProgress(item: ListItem, bean: PublishVideoBean, progress: Float) {
        // Stored on the bean so that a later full bind, which calls showProgress, shows the same
        // value.
        bean.progress = progress
        val pos: Int = adapter.getIndexOfData(item)
        if (pos >= 0) {
            adapter.notifyItemChanged(pos, 1)
        }
    }

    private fun onRemoveClick(item: ListItem, bean: PublishVideoBean) {
        removeItem(item, bean)
    }

    private fun removeItem(item: ListItem, bean: PublishVideoBean) {
        CastVideoUploader.removeTask(bean)
        // The index is read before removal because getIndexOfData runs before the item leaves the
        // list. With 5 rows and the row at index 1 removed, the size becomes 4 and rows 1 to 3 are
        // rebound.
        val pos: Int = adapter.getIndexOfData(item)
        adapter.getData().remove(item)
        if (pos >= 0) {
            adapter.notifyItemRemoved(pos)
            adapter.notifyItemRangeChanged(pos, adapter.getData().size - pos)
        }
    }

    private fun markPending(item: ListItem, bean: PublishVideoBean) {
        // Status 0 with payload 4 draws the reset view. bindPayloads only redraws, so the upload
        // itself comes from the caller.
        CastVideoUploader.updateStatus(bean, bean.attachments, 0)
        val pos: Int = adapter.getIndexOfData(item)
        if (pos >= 0) {
            adapter.notifyItemChanged(pos, 4)
        }
    }

    private fun markUploading(item: ListItem, bean: PublishVideoBean) {
        CastVideoUploader.updateStatus(bean, bean.attachments, 1)
        val pos: Int = adapter.getIndexOfData(item)
        if (pos >= 0) {
            adapter.notifyItemChanged(pos, 2)
        }
    }

    private fun startPost(post: ListItem, bean: PublishVideoBean) {
        // Without post params nothing is submitted, and the bean and row are left unchanged.
        val params: CastPostParams = bean.params ?: return
        if (bean.isPosting) {
            return
        }

        // Set before submitting, so that binds or clicks made meanwhile return at the check above.
        // Only the error callback clears it; on success status 3 keeps the row from posting again.
        bean.isPosting = true
        // When attachments is null the post is sent with an empty attachment list.
        params.attachments = listOfNotNull(bean.attachments)

        VideoReporter.reportPostVideo(
            bean.attachments?.videoId ?: ""
        )

        CastPostViewModel.submitPost(
            params,
            { info: PostCastInfo ->
                markPosted(post, bean)
                VideoReporter.reportPostVideoCallback(
                    bean.attachments?.videoId ?: "",
                    info.id.toString()
                )
            },
            { e: SelnenorException ->
                bean.isPosting = false
                markFailed(post, bean)
                VideoReporter.reportPostVideoCallbackError(
                    bean.attachments?.videoId ?: "", e
                )
                // The server error message goes to the callback given to the constructor.
                onErrorTips.invoke(e.errorMsg)
            }
        )
    }

    private class RepostClickListener(
        private val bean: PublishVideoBean,
        private val delegate: VideoPublishDelegate,
        private val holder: BaseViewHolder2,
        private val item: ListItem
    ) : OnViewClickListener() {
        override fun onClick(v: View) {
            // With a stored, non-empty video id, only the post is retried; otherwise the status is
            // reset and the whole upload runs again before posting.
            if (bean.attachments != null && !TextUtils.isEmpty(bean.attachments!!.videoId)) {
                delegate.showUploadingFull(holder)
                delegate.startPost(item, bean)
            } else {
                delegate.markPending(item, bean)
                delegate.startUpload(holder, item, bean)
            }
        }
    }

    companion object {
        private fun openTradeOnClick(bean: PublishVideoBean, holder: BaseViewHolder2, v: View) {
            // Clicks on rows in any status other than 3 are ignored.
            if (bean.status == 3) {
                SocialTradeMainActivity.startPersonalHome(holder.context, 0)
            }
        }
    }
}
