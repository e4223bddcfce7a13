/*
 * Downloads an image on the IO dispatcher, decodes it to a bitmap, and saves it through
 * ImageUtil2.saveBitmap under a name carrying the current time in milliseconds. It then calls
 * onSuccess or onFail on the main thread.
 */
@file:JvmName("RemoteImageSaver")

package com.selnenor.pulse.common.util

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

fun downloadAndSave(filePath: String, onSuccess: () -> Unit, onFail: () -> Unit) {
  val di = CoroutineScope(Dispatchers.IO)
  di.launch {
    // Any exception from the URL, the network, decoding or saving becomes a failed result, so
    // exactly one callback runs.
    val result = kotlin.runCatching {
      val uri = URL(filePath)
      val inputStream = FirebasePerfUrlConnection.openStream(uri)
      val bitmap = inputStream.use { NBSBitmapFactoryInstrumentation.decodeStream(it) }
      ImageUtil2.saveBitmap(bitmap, "acme_${System.currentTimeMillis()}")
    }

    if (result.isSuccess) {
      withContext(Dispatchers.Main) {
        onSuccess.invoke()
      }
    }

    result.exceptionOrNull()?.let { e ->
      withContext(Dispatchers.Main) {
        onFail.invoke()
      }
    }
  }
}
