/*
 * Shows an ImageDialog whose title and message come from string resources. onConfirm is attached
 * to the negative button's listener, and when it is null that button runs nothing extra.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import app.dialog.ImageDialog

object DialogUtil {
    /**
     * 显示标准确认对话框
     * @param context 上下文
     * @param titleResId 标题资源ID
     * @param messageResId 消息内容资源ID
     * @param onConfirm 点击确认按钮后的回调
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        titleResId: Int,
        messageResId: Int,
        onConfirm: (() -> Unit)?
    ) {
        ImageDialog.Builder(context)
            .setTitle(context.getString(titleResId))
            .setMessage(context.getString(messageResId))
            .setNegativeListener(DialogInterface.OnClickListener { dialog, which ->
                onConfirm?.invoke()
            })
            .build().show()
    }
}
