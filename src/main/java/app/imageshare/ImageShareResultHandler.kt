/*
 * Adapts a Kotlin callback to Sendbird's OnResultHandler for FileInfo: results go straight to
 * onSuccess, while errors only show the FundsFailed warning and never reach the callback.
 */
package app.imageshare

import app.ui.SnackbarHelper
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.interfaces.OnResultHandler
import com.sendbird.uikit.model.FileInfo

class ImageShareResultHandler(private val onSuccess: (FileInfo) -> Unit) : OnResultHandler<FileInfo> {
    override fun onResult(result: FileInfo) {
        onSuccess.invoke(result)
    }

    override fun onError(e: SendbirdException?) {
        SnackbarHelper.showWarning(StringUtil.getFormattedString(R.string.FundsFailed))
    }
}
