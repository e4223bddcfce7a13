// Stand-in for the cloud video-upload SDK (the VOD short-video publish client) that TxUploader wraps; no registry serves it. There is no cloud: a publish with a signature copies the file, in chunks with progress, into the app's "vod" folder, and completes on the main thread with the copy's file:// address as the video url and its name as the video id.
package com.selnenor.player.tx.upload.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.RandomAccessFile

class VodUploadClient(context: Context, customKey: String) {

    interface Listener {
        fun onProgress(uploaded: Long, total: Long)
        fun onComplete(code: Int, message: String?, videoUrl: String?, videoId: String?)
    }

    var listener: Listener? = null

    private val folder = File(context.filesDir, "vod")
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var running: Thread? = null

    /** Returns 0 when the publish started; any other value is an error and no callback follows. */
    fun publish(signature: String, filePath: String, resumable: Boolean, uploadKey: String): Int {
        if (signature.isEmpty()) return ERROR_NO_SIGNATURE
        val source = File(filePath)
        if (!source.isFile) return ERROR_NO_FILE
        cancel()
        folder.mkdirs()
        val videoId = "${(filePath + signature).hashCode().toUInt()}_${source.name}"
        val target = File(folder, videoId)
        if (!resumable) target.delete()
        val thread = Thread {
            val me = Thread.currentThread()
            val total = source.length()
            val result = runCatching {
                RandomAccessFile(source, "r").use { input ->
                    RandomAccessFile(target, "rw").use { output ->
                        var done = output.length().coerceAtMost(total)
                        input.seek(done)
                        output.seek(done)
                        val buffer = ByteArray(CHUNK)
                        while (done < total && running === me) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val now = done
                            main.post { listener?.onProgress(now, total) }
                        }
                        done == total
                    }
                }
            }
            main.post {
                when {
                    result.isFailure -> listener?.onComplete(ERROR_IO, result.exceptionOrNull()?.message, null, null)
                    result.getOrNull() == true -> listener?.onComplete(0, null, target.toURI().toString(), videoId)
                    else -> listener?.onComplete(ERROR_CANCELLED, "cancelled", null, null)
                }
            }
        }
        running = thread
        thread.start()
        return 0
    }

    /** Stops the running copy; it reports ERROR_CANCELLED, and a resumable publish of the same file goes on from there. */
    fun cancel() {
        running = null
    }

    companion object {
        const val ERROR_NO_SIGNATURE = 1013
        const val ERROR_NO_FILE = 1008
        const val ERROR_IO = 1003
        const val ERROR_CANCELLED = 1017
        private const val CHUNK = 64 * 1024
    }
}
