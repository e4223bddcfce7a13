/*
 * Binds one image or video attachment tile in the cast-post image list and handles taps on it.
 * convert sizes the tile, shows upload progress or failure, loads a rounded thumbnail through
 * Glide, toggles the Giphy and GIF badges and the video duration, and wires up the remove button
 * and the tile click. It reads the owning ImageListAdapter for the item count and for the full
 * data list that the photo preview uses. View holders are reused, so each bind step sets or resets
 * the views it touches.
 */
package social.castpost

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.selnenor.android.runtime.widget.SelnenorLoadingView
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.group.bean.AttachmentsBean
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.image.ShowPhotoActivity
import com.selnenor.pulse.ui.social.manager.GiphyHelper
import com.selnenor.pulse.ui.social.video.CastVideoPlayerActivity
import app.util2.DisplayUtils
import app.util2.DrawableUtils2
import app.util2.TimeUtils
import com.bumptech.glide.request.RequestListener
import app.user.UserManager
import listener.OnViewClickListener

class ImageItem(
    private val context: Context,
    private val adapter: ImageListAdapter,
    private val showRemove: Boolean,
    private val compact: Boolean,
    private val deleteCallback: ((EditImageBean) -> Unit)?,
    private val clickCallback: ((EditImageBean) -> Unit)?,
) : ItemDelegate<EditImageBean>() {
    /**
     * Corner radius in dp. Glide's RoundedCorners gets it through dpToPx, while
     * createRoundedDrawable gets the raw 6F.
     */
    private val cornerRadius = 6F

    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_cast_post_img
    }

    override fun convert(holder: BaseViewHolder2, data: EditImageBean) {
        // Picks one of three sizes. A video takes the full width at 312dp, and in compact mode a
        // lone item takes the full width at 196dp. Everything else is a 173x116dp tile. itemCount
        // counts every item including the add tile, so one image plus the add tile still gets the
        // small tile size.
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        if (data.isVideo()) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = DisplayUtils.dpToPx(312F)
        } else if (compact && adapter.itemCount == 1) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = DisplayUtils.dpToPx(196F)
        } else {
            layoutParams.width = DisplayUtils.dpToPx(173F)
            layoutParams.height = DisplayUtils.dpToPx(116F)
        }
        holder.itemView.setLayoutParams(layoutParams)

        val image = holder.getView(R.id.img) as ImageView
        val loadingView = holder.getView(R.id.loadingView) as SelnenorLoadingView
        val uploadFail = holder.getView<View>(R.id.upload_fail)

        uploadFail.setBackground(
            DrawableUtils2.createRoundedDrawable(
                context,
                cornerRadius,
                context.getColor(R.color.loading_bg_color),
            ),
        )

        // Runs before loadThumbnail, which shows the spinner again for Giphy URLs even if this
        // step hid it.
        bindUploadState(data, loadingView, uploadFail)

        loadThumbnail(data, image, loadingView)

        bindGifBadge(holder, data)
        bindVideoDuration(holder, data)

        // The remove button's visibility and listener are set on every bind, so a recycled holder
        // never keeps an earlier bean's callback.
        holder.setVisibility2(R.id.layout_remove, if (showRemove) View.VISIBLE else View.GONE)
        holder.setOnClickListener2(R.id.layout_remove, object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                if (deleteCallback != null) {
                    deleteCallback.invoke(data)
                }
            }
        })
        holder.itemView.setOnClickListener(ItemClickListener(data, this@ImageItem))
    }

    /**
     * Only Giphy URLs get their spinner hidden here. For other URLs the spinner stays as
     * bindUploadState left it.
     */
    private inner class ImageLoadListener(
        private val url: String,
        private val loadingView: SelnenorLoadingView,
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            if (GiphyHelper.isGiphyUrl(url)) {
                hideLoading(loadingView)
            }
            // Returning true stops Glide from passing the failure to the target, so the tile keeps
            // the placeholder.
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            if (GiphyHelper.isGiphyUrl(url)) {
                hideLoading(loadingView)
            }
            return false
        }
    }

    private class ItemClickListener(
        val bean: EditImageBean,
        private val item: ImageItem,
    ) : OnViewClickListener() {
        /**
         * A bean in upload state 3 with a click callback goes only to that callback. Otherwise a
         * video opens the player and any other item opens the photo preview.
         */
        override fun onViewClick(v: View) {
            if (bean.uploadState == 3 && item.clickCallback != null) {
                item.clickCallback.invoke(bean)
                return
            }

            if (bean.isVideo()) {
                item.openVideoPlayer(bean)
            } else {
                item.openPhotoPreview(bean)
            }
        }
    }

    private fun hideLoading(loadingView: SelnenorLoadingView) {
        loadingView.setVisibility(View.GONE)
        loadingView.stopSpinning()
    }

    private fun showLoading(loadingView: SelnenorLoadingView) {
        loadingView.setVisibility(View.VISIBLE)
        loadingView.startSpinning()
    }

    /**
     * For a video, uses the thumbnail path when present and otherwise the local file. For an
     * image, uses the local path when it is non-empty and otherwise the server URL.
     */
    private fun loadThumbnail(bean: EditImageBean, image: ImageView, loadingView: SelnenorLoadingView) {
        val url: String = if (bean.isVideo()) {
            val thumbPath = bean.info?.thumbPath
            if (thumbPath.isNullOrEmpty()) bean.localUrl else thumbPath
        } else {
            val path = bean.localUrl
            if (path.isEmpty()) bean.severUrl else path
        }

        // Set first so that a recycled ImageView drops the previous bean's picture at once.
        image.setImageResource(R.drawable.svg_ic_place_holder_big)

        if (GiphyHelper.isGiphyUrl(url)) {
            showLoading(loadingView)
        }

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.svg_ic_place_holder_big)
            .dontAnimate()
            .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(cornerRadius)))
            .listener(ImageLoadListener(url, loadingView))
            .into(image)
    }

    /**
     * Hides both badges first. Then it shows the Giphy logo when the host contains "giphy", and
     * also the GIF label when the whole path contains "gif". A non-Giphy host shows neither badge,
     * even for a .gif file.
     */
    private fun bindGifBadge(holder: BaseViewHolder2, bean: EditImageBean) {
        holder.setVisibility2(R.id.tv_gif, View.GONE)
        holder.setVisibility2(R.id.iv_giphy_logo, View.GONE)
        val path = if (bean.localUrl.isEmpty()) bean.severUrl else bean.localUrl

        val uri = Uri.parse(path) ?: return
        val host = uri.host
        if (host != null && host.contains("giphy")) {
            holder.setVisibility2(R.id.iv_giphy_logo, View.VISIBLE)
            if (path.contains("gif")) {
                holder.setVisibility2(R.id.tv_gif, View.VISIBLE)
            }
        }
    }

    private fun bindUploadState(bean: EditImageBean, loadingView: SelnenorLoadingView, uploadFail: View): Boolean {
        uploadFail.setVisibility(View.GONE)
        val showLoadingToHideSuccess: Boolean
        // A video, or any bean with a server URL, counts as uploaded whatever its uploadState. For
        // example, uploadState 2 with a non-empty severUrl still takes this branch, so no failure
        // view shows.
        if (bean.isVideo() || bean.severUrl.isNotEmpty()) {
            // 上传成功,已存储severUrl, 走正常流程
            hideLoading(loadingView)
            showLoadingToHideSuccess = false
        } else if (bean.uploadState == 3 || bean.uploadState == 2) {
            // 上传失败,展示失败视图
            hideLoading(loadingView)
            uploadFail.setVisibility(View.VISIBLE)
            showLoadingToHideSuccess = false
        } else {
            // Any other case, where there is no server URL and the state is neither 2 nor 3, shows
            // the spinning loader. The result is true only on this path.
            showLoading(loadingView)
            showLoadingToHideSuccess = true
        }
        return showLoadingToHideSuccess
    }

    private fun bindVideoDuration(holder: BaseViewHolder2, bean: EditImageBean) {
        if (!bean.isVideo()) {
            holder.setVisibility2(R.id.tvVideoDuration, View.GONE)
        } else {
            // A missing info or duration counts as 0, which hides the label just as any
            // non-positive duration does.
            val duration = bean.info?.duration ?: 0L
            if (duration > 0) {
                holder.setVisibility2(R.id.tvVideoDuration, View.VISIBLE)
                holder.setText2(R.id.tvVideoDuration, TimeUtils.formatClock(duration))
            } else {
                holder.setVisibility2(R.id.tvVideoDuration, View.GONE)
            }
        }
    }

    /**
     * Builds the gallery from type-0 items only, which leaves out the add tile. Each entry uses
     * the local path if it is set and otherwise the server URL. For example, data [A, B, add tile]
     * with B tapped sends images [A, B] and index 1.
     */
    private fun openPhotoPreview(bean: EditImageBean) {
        val intent = Intent(context, ShowPhotoActivity::class.java)

        val allImages: MutableList<Any?> = ArrayList()
        adapter.data.forEach {
            // Every adapter item is cast to EditImageBean, so an item of any other class throws
            // ClassCastException here.
            val bb: EditImageBean = it as EditImageBean
            if (bb.type == 0) {
                allImages.add(bb)
            }
        }
        val images = arrayOfNulls<String>(allImages.size)
        for (i in allImages.indices) {
            val bb: EditImageBean = allImages[i] as EditImageBean
            images[i] = if (bb.localUrl.isEmpty()) bb.severUrl else bb.localUrl
        }
        intent.putExtra("images", images)
        intent.putExtra("index", allImages.indexOf(bean))
        intent.putExtra("from", "show_photo_from_send_cast_post_image")
        context.startActivity(intent)
    }

    /**
     * The cover uses the thumbnail path when present and otherwise the local file. The video URL
     * is always the local file and the status is always SUCCESS, whatever uploadState says.
     */
    private fun openVideoPlayer(bean: EditImageBean) {
        val infoThumbPath = bean.info?.thumbPath
        val thumbPath: String = if (infoThumbPath.isNullOrEmpty()) bean.localUrl else infoThumbPath

        CastVideoPlayerActivity.start(
            context,
            UserManager.userId,
            AttachmentsBean(
                coverURL = thumbPath,
                url = bean.localUrl,
                mediaProcessStatus = "SUCCESS",
            ),
        )
    }
}
