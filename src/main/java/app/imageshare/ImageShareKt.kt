/*
 * Loads an image by URL into a bitmap and saves it through ImageShare. It then opens the cast post
 * page, shows a toast, wraps the saved path in a FileInfo, or passes the path to a callback.
 * loadImageAndDispatch shows the loading indicator first; the load failure handler and every save
 * success or failure callback dismiss it. Failed saves show the FundsFailed warning and never call
 * the caller's success callback.
 */
package app.imageshare

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.image.ImageLoader2
import app.network3.AppUtils
import app.ui.SnackbarHelper
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo
import com.selnenor.pulse.ui.social.image.ImageShare
import com.selnenor.pulse.ui.social.share.bean.GalleryShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.bean.NoShareImageExtraInfo
import com.sendbird.uikit.model.FileInfo

/**
 * 保存图片并返回文件信息。
 */
fun BaseActivity.saveImageAndReturnFile(
    imageUrl: String,
    resource: Bitmap,
    onSuccess: (FileInfo) -> Unit
) = saveImageToGallery(this, imageUrl, resource) { path ->
    FileInfo.fromPath(this, path, true, ImageShareResultHandler(onSuccess))
}

/**
 * 分享图片到 Cast，并跳转发布页。
 */
private fun postImageToCast(
    activity: BaseActivity,
    name: String?,
    bitmap: Bitmap?,
    text: String,
    galleryId: String
) = saveImageToGallery(activity, name, bitmap) { url ->
    val extraInfo: ShareImagePostExtraInfo = if (galleryId.isEmpty()) {
        // With no galleryId, the caption text travels with the image. With a galleryId, the text
        // is dropped and the id is sent instead.
        NoShareImageExtraInfo(EditImageBean(url), text)
    } else {
        GalleryShareImageExtraInfo(EditImageBean(url), galleryId)
    }
    SocialCastPostActivity.launchWithExtra(activity, 1000, extraInfo)
}

/**
 * 保存图片并通过回调返回结果。
 */
private fun saveImageToGallery(
    activity: BaseActivity,
    name: String?,
    bitmap: Bitmap?,
    onSuccess: (String) -> Unit
) = ImageShare.shareBitmapToStorage(
    activity,
    name.orEmpty(),
    bitmap,
    { path ->
        activity.dismissLoading()
        // Loading is dismissed before the path is handed on, so follow-up work such as
        // FileInfo.fromPath or launching the post page runs without the indicator.
        onSuccess.invoke(path)
    },
    {
        // On failure, only the warning and the dismissal happen; onSuccess is not invoked.
        SnackbarHelper.showWarningRes(R.string.FundsFailed)
        activity.dismissLoading()
    }
)

/**
 * 保存图片并提示结果。
 */
private fun saveImageWithToast(activity: BaseActivity, name: String?, bitmap: Bitmap?) =
    ImageShare.shareBitmapWithPermission(
        activity,
        name.orEmpty(),
        bitmap,
        {
            // Unlike saveImageToGallery, this goes through shareBitmapWithPermission and hands no
            // path back, only a snackbar.
            SnackbarHelper.showInfoRes(R.string.shareSavedsuccessfully)
            activity.dismissLoading()
        },
        {
            SnackbarHelper.showWarningRes(R.string.FundsFailed)
            activity.dismissLoading()
        }
    )

/**
 * 加载图片后按 type 处理：0 分享到 Cast，1 保存并提示，2 保存并返回文件信息，3 保存并回调路径。
 */
fun BaseActivity?.loadImageAndDispatch(
    type: Int,
    imageUrl: String,
    text: String = "",
    imageId: String = "",
    onSuccess: (FileInfo) -> Unit = {},
    onSavaCache: (String) -> Unit = {}
) {
    // A null receiver returns before showLoading, so nothing is left to dismiss.
    if (this == null) {
        return
    }
    showLoading()
    // The application context is passed to the loader; the activity is reached only through
    // this@loadImageAndDispatch inside the callbacks.
    ImageLoader2.loadWithListener(
        AppUtils.getApplication(),
        imageUrl,
        object : CustomTarget<Bitmap>() {
            override fun onLoadFailed(drawable: Drawable?) {
                this@loadImageAndDispatch.dismissLoading()
            }

            override fun onLoadCleared(drawable: Drawable?) = Unit

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // imageUrl serves as the saved file name in every branch. A type outside 0 to 3
                // matches nothing, and the bitmap is left unused.
                when (type) {
                    0 -> postImageToCast(
                        this@loadImageAndDispatch,
                        imageUrl,
                        resource,
                        text,
                        imageId
                    )
                    1 -> saveImageWithToast(this@loadImageAndDispatch, imageUrl, resource)
                    2 -> this@loadImageAndDispatch.saveImageAndReturnFile(
                        imageUrl,
                        resource,
                        onSuccess
                    )
                    3 -> saveImageToGallery(
                        this@loadImageAndDispatch,
                        imageUrl,
                        resource,
                        onSavaCache
                    )
                }
            }
        }
    )
}
