package app.crash

import c6.t_2
import c9.b_2
import c9.j_2
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.y0_2
import org.json.JSONArray
import org.json.JSONException

internal class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    // Records the crash when it qualifies, then hands it on to the previous handler.
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Only throwables accepted by j_2.j are recorded; all others pass straight through.
        if (j_2.j(throwable)) {
            b_2.c(throwable)
            InstrumentData.a_2.b(throwable, InstrumentData.Type.CrashReport).g()
        }
        // The handler that was in place before install always runs afterwards; when there was
        // none, handling ends here.
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private val TAG = CrashReportHandler::class.java.canonicalName

        private var instance: CrashReportHandler? = null

        @Synchronized
        fun install() {
            // The upload runs on every call, even when the handler is already installed.
            if (t_2.p()) {
                uploadCrashReports()
            }
            if (instance != null) {
                // Already installed.
                TAG
                return
            }
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        fun uploadCrashReports() {
            if (y0_2.a0()) {
                return
            }
            val list = ArrayList(
                j_2.p().map { InstrumentData.a_2.d(it) }
            )
            val validReports = list.filter { it.f() }.sortedWith(
                Comparator { first, second -> first.b(second) }
            )
            // At most five reports are sent per upload.
            val jsonArray = JSONArray()
            // Sorting by b comes first, so the first five in that order are the ones sent.
            for (index in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[index])
            }
            j_2.s("crash_reports", jsonArray) { response ->
                handleUploadResponse(validReports, response)
            }
        }

        private fun handleUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                // Reports are handled only with no error and a true success flag. A missing flag
                // throws JSONException, which leaves them untouched.
                if (response.b() == null && response.d()?.getBoolean("success") == true) {
                    validReports.forEach(InstrumentData::a)
                }
            } catch (e: JSONException) {
            }
        }
    }
}
