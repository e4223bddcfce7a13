/*
 * Turns a View or a Bitmap into an image file and reports the saved path, or a failure, through
 * callbacks. Each of the four save methods launches a coroutine on Dispatchers.IO, gets a bitmap,
 * writes it with ImageUtil2, then switches to Dispatchers.Main to call one of onSuccess or onFail.
 * The cache variants call ActivityUtils.closeActivity before starting and
 * ActivityUtils.hideKeyboard before each callback. The storage variants pick a directory
 * themselves and make neither call. The two permission wrappers run a storage permission request
 * first and start a cache save only once it is granted.
 */
package com.selnenor.pulse.ui.social.image

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import app.ext.ActivityUtils
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.permission.StoragePermissions
import com.selnenor.pulse.common.util.ImageUtil2
import com.selnenor.pulse.common.util.PermissionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helper.FileHelper
import helper.UrlHelper

/**
 * 图片分享工具类
 * 支持截取View并保存，或直接保存Bitmap
 */
object ImageShare {

    /**
     * 截取View为Bitmap
     * @param view 要截取的View
     * @return 截取的Bitmap，可能为null
     */
    fun captureView(view: View): Bitmap? {
        // Scale 1f with ARGB_8888 asks ImageUtil2 for a full-size capture that keeps alpha; a null
        // result is what sends the save methods to onFail.
        return ImageUtil2.captureView(view, 1f, Bitmap.Config.ARGB_8888)
    }

    /**
     * 请求存储权限
     * @param context Context
     * @param onGranted 权限允许的回调
     * @param onDenied 权限拒绝的回调
     */
    fun requestStoragePermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) {
        // The callback object below is the only route back to onGranted or onDenied, so the caller
        // hears the outcome only through it.
        PermissionRequest.create(context)
            .addGroups(StoragePermissions.STORAGE_PERMISSIONS)
            .request(object : PermissionCallback {
                // The denied permission list and the permanently flag are both ignored, so every
                // denial is handled the same way.
                override fun onDenied(permissions: List<String>, permanently: Boolean) {
                    // This runs first, so the caller's onDenied always comes after PermissionUtil
                    // has handled the denial.
                    PermissionUtil.onPermissionDenied(context)
                    onDenied.invoke()
                }

                override fun onGranted() {
                    onGranted.invoke()
                }
            })
    }

    /**
     * 截取View并保存为图片文件
     * @param context Context
     * @param view 要截取的View
     * @param createBitmap 生成Bitmap的函数，返回null时截取View
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareViewToCache(
        context: Context,
        view: View,
        createBitmap: () -> Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        // The loading dialog shows before the save starts.
        ActivityUtils.closeActivity(context)
        // createBitmap and captureView both run on this IO thread, not the main thread, so the
        // lambda passed in is invoked off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A non-null result from createBitmap wins; the view is captured only when it
                // returns null, and a null capture leads to onFail.
                val bitmap = createBitmap.invoke() ?: captureView(view)

                if (bitmap != null) {
                    // The file name comes from the clock: at 12345 ms the base name is
                    // pulse_share_12345, so two saves in the same millisecond share a name.
                    val fileKey = System.currentTimeMillis().toString()
                    val filePath = ImageUtil2.saveBitmap(bitmap, "pulse_share_$fileKey")
                    withContext(Dispatchers.Main) {
                        ActivityUtils.hideKeyboard(context)
                        // A null or empty path from saveBitmap counts as failure, just like a null
                        // bitmap.
                        if (!filePath.isNullOrEmpty()) {
                            onSuccess(filePath!!)
                        } else {
                            onFail()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ActivityUtils.hideKeyboard(context)
                        onFail()
                    }
                }
            } catch (e: Exception) {
                // Any exception from createBitmap, the capture or the save ends here and is
                // reported as onFail on the main thread.
                withContext(Dispatchers.Main) {
                    ActivityUtils.hideKeyboard(context)
                    onFail()
                }
            }
        }
    }

    /**
     * 截取View并保存到应用外部文件的 Pictures 目录，不可用时使用缓存目录
     * @param context Context
     * @param contentView 要截取的View
     * @param createBitmap 生成Bitmap的函数，返回null时截取View
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareViewToStorage(
        context: Context,
        contentView: View,
        createBitmap: () -> Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        // Same flow as shareViewToCache but without closeActivity before the launch or
        // hideKeyboard before the callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap = createBitmap.invoke() ?: captureView(contentView)

                if (bitmap != null) {
                    val fileKey = System.currentTimeMillis().toString()
                    // getExternalFilesDir can return null when shared storage is unavailable; that
                    // case and a directory rejected by FileHelper.isUsableDir both fall back to
                    // context.cacheDir.
                    val picturesDir =
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            ?.takeIf { FileHelper.isUsableDir(it) }
                            ?: context.cacheDir
                    // The chosen directory's path is passed explicitly, unlike saveBitmap in the
                    // cache variants, which takes only a name.
                    val filePath =
                        ImageUtil2.saveBitmapToDir(bitmap, picturesDir.path, "pulse_share_$fileKey")
                    withContext(Dispatchers.Main) {
                        if (!filePath.isNullOrEmpty()) {
                            onSuccess(filePath!!)
                        } else {
                            onFail()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFail()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onFail()
                }
            }
        }
    }

    /**
     * 保存Bitmap为图片文件
     * @param context Context
     * @param url 图片URL（用于生成文件名）
     * @param bitmap 要分享的Bitmap
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareBitmapToCache(
        context: Context,
        url: String,
        bitmap: Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        // This runs before any IO work, even when bitmap is null; the null case still reaches
        // onFail only after the coroutine starts.
        ActivityUtils.closeActivity(context)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (bitmap != null) {
                    // The name depends only on UrlHelper.toFileKey(url), not on time, so saving
                    // the same url again produces the same base name.
                    val fileKey = UrlHelper.toFileKey(url)
                    val filePath = ImageUtil2.saveBitmap(bitmap, "pulse_share_$fileKey")
                    withContext(Dispatchers.Main) {
                        ActivityUtils.hideKeyboard(context)
                        if (!filePath.isNullOrEmpty()) {
                            onSuccess(filePath!!)
                        } else {
                            onFail()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ActivityUtils.hideKeyboard(context)
                        onFail()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ActivityUtils.hideKeyboard(context)
                    onFail()
                }
            }
        }
    }

    /**
     * 保存Bitmap到应用外部文件的 Pictures 目录，不可用时使用缓存目录
     * @param context Context
     * @param url 图片URL（用于生成文件名）
     * @param bitmap 要分享的Bitmap
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareBitmapToStorage(
        context: Context,
        url: String,
        bitmap: Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A null bitmap is not replaced by any capture here; it goes straight to onFail.
                if (bitmap != null) {
                    val fileKey = UrlHelper.toFileKey(url)
                    // Same directory choice as shareViewToStorage: external Pictures when it
                    // exists and is usable, otherwise the cache directory.
                    val picturesDir =
                        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            ?.takeIf { FileHelper.isUsableDir(it) }
                            ?: context.cacheDir
                    val filePath =
                        ImageUtil2.saveBitmapToDir(bitmap, picturesDir.path, "pulse_share_$fileKey")
                    withContext(Dispatchers.Main) {
                        if (!filePath.isNullOrEmpty()) {
                            onSuccess(filePath!!)
                        } else {
                            onFail()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFail()
                    }
                }
            } catch (e: Exception) {
                // As in the other variants, any exception becomes onFail on the main thread, with
                // no hideKeyboard call.
                withContext(Dispatchers.Main) {
                    onFail()
                }
            }
        }
    }

    /**
     * 带权限检查的截取View并保存
     * @param context Context
     * @param view 要截取的View
     * @param createBitmap 生成Bitmap的函数，返回null时截取View
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareViewWithPermission(
        context: Context,
        view: View,
        createBitmap: () -> Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        // A grant goes to shareViewToCache, not shareViewToStorage; a denial calls onFail with no
        // save attempted.
        requestStoragePermission(
            context,
            onGranted = {
                shareViewToCache(context, view, createBitmap, onSuccess, onFail)
            },
            onDenied = onFail
        )
    }

    /**
     * 带权限检查的保存Bitmap
     * @param context Context
     * @param url 图片URL（用于生成文件名）
     * @param bitmap 要分享的Bitmap
     * @param onSuccess 成功回调，返回文件路径
     * @param onFail 失败回调
     */
    fun shareBitmapWithPermission(
        context: Context,
        url: String,
        bitmap: Bitmap?,
        onSuccess: (String) -> Unit,
        onFail: () -> Unit
    ) {
        // Mirrors shareViewWithPermission for a ready Bitmap, sending a grant to
        // shareBitmapToCache and a denial straight to onFail.
        requestStoragePermission(
            context,
            onGranted = {
                shareBitmapToCache(context, url, bitmap, onSuccess, onFail)
            },
            onDenied = onFail
        )
    }
}
