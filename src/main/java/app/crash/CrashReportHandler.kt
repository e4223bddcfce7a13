/*
 * Installs a process-wide uncaught-exception handler. It saves throwables that InstrumentUtility
 * treats as SDK-related as crash reports, then hands every throwable on to whichever handler was
 * the default before. The companion also uploads saved reports: it loads the report files, keeps
 * the valid ones, sorts them, sends at most five, and deletes exactly those five once the server
 * confirms success. install triggers an upload on every call when auto-logging is enabled, even if
 * the handler is already installed.
 */
package app.crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import org.json.JSONArray
import org.json.JSONException

/**
 * previousHandler is the default handler captured at install time. It may be null when none was
 * set.
 */
internal class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    // Records the crash when it qualifies, then hands it on to the previous handler.
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Only throwables accepted by InstrumentUtility.isSDKRelatedException are recorded; all others pass straight through.
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save()
        }
        // Forwarding keeps the existing crash behaviour. With a null previous handler, nothing
        // more happens here.
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private val TAG = CrashReportHandler::class.java.canonicalName

        /**
         * Becomes non-null after the first install, which stops the handler from being chained a
         * second time.
         */
        private var instance: CrashReportHandler? = null

        @Synchronized
        fun install() {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadCrashReports()
            }
            if (instance != null) {
                // Already installed.
                TAG
                return
            }
            // The current default must be read before it is replaced, or the chain to it would be
            // lost.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReportHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        fun uploadCrashReports() {
            // When data processing is restricted, nothing is loaded or sent, and the saved files
            // stay on disk.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val list = ArrayList(
                InstrumentUtility.listExceptionReportFiles().map { InstrumentData.Builder.load(it) }
            )
            // Order comes from InstrumentData.compareTo. For example, with seven valid reports,
            // only the first five in that order are put into the array below.
            val validReports = list.filter { it.isValid }.sortedWith(
                Comparator { first, second -> first.compareTo(second) }
            )
            // At most five reports are sent per upload.
            val jsonArray = JSONArray()
            // Sorting by compareTo comes first, so the first five in that order are the ones sent.
            for (index in 0 until minOf(validReports.size, 5)) {
                jsonArray.put(validReports[index])
            }
            InstrumentUtility.sendReports("crash_reports", jsonArray) { response ->
                handleUploadResponse(validReports.take(5), response)
            }
        }

        private fun handleUploadResponse(validReports: List<InstrumentData>, response: GraphResponse) {
            try {
                // A null JSON object makes the comparison false. getBoolean throws JSONException
                // when "success" is missing or not boolean; that exception is swallowed, and the
                // reports stay saved for the next upload.
                if (response.error == null && response.getJSONObject()?.getBoolean("success") == true) {
                    validReports.forEach(InstrumentData::clear)
                }
            } catch (e: JSONException) {
            }
        }
    }
}
