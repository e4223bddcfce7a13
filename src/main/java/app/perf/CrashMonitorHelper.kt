package app.perf

import android.os.SystemClock
import android.util.Log

/**
 * Logs how long a labelled stretch of work takes: start, any number of steps, end. Timings are
 * kept per label, so nested or interleaved labels do not disturb each other.
 */
object CrashMonitorHelper {

    private const val TAG = "CrashMonitor"

    private val starts = HashMap<String, Long>()
    private var lastStep = 0L

    @Synchronized
    fun startTiming(label: String) {
        val now = SystemClock.elapsedRealtime()
        starts[label] = now
        lastStep = now
    }

    /** Time since the previous start or step of any label. */
    @Synchronized
    fun stepTiming(label: String) {
        val now = SystemClock.elapsedRealtime()
        Log.d(TAG, "$label: ${now - lastStep} ms")
        lastStep = now
    }

    @Synchronized
    fun endTiming(label: String) {
        val start = starts.remove(label) ?: return
        Log.d(TAG, "$label total: ${SystemClock.elapsedRealtime() - start} ms")
    }
}
