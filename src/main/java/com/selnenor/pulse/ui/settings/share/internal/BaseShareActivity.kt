package com.selnenor.pulse.ui.settings.share.internal

import android.graphics.Bitmap
import android.view.View
import app.ui.SnackbarHelper
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.image.ImageShare

/** Base of the share pages that turn a laid-out card view into a picture to save or to share. */
abstract class BaseShareActivity : BaseActivity() {

    private fun capture(view: View): Bitmap? = ImageUtil2.captureView(view, 1f, Bitmap.Config.ARGB_8888)

    private fun imageName() = "pulse_share_${System.currentTimeMillis()}"

    /** Saves the view's picture to the gallery (asking for the permission) and says how it went. */
    fun saveImage(view: View) {
        showLoading()
        ImageShare.shareBitmapWithPermission(this, imageName(), capture(view), {
            dismissLoading()
            SnackbarHelper.showInfoRes(R.string.shareSavedsuccessfully)
        }, {
            dismissLoading()
            SnackbarHelper.showWarningRes(R.string.FundsFailed)
        })
    }

    /** Saves the view's picture to the app's storage and gives its path to [onSuccess], or calls [onFail]. */
    fun shareImage(view: View, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        ImageShare.shareBitmapToStorage(this, imageName(), capture(view), onSuccess, onFail)
    }
}
