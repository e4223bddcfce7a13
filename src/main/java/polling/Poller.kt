/*
 * Polls for a list every 30 seconds on the main looper and stops once a fetch returns an empty
 * list. start arms the poller and fetch calls requestData; success publishes the list into items
 * and schedules the next fetch, while an error only reschedules. When ActivityTracker reports the
 * app is not in the foreground, fetch skips the request and tries again later. stop and clear
 * cancel every queued post, and clear also publishes an empty list.
 */
package polling

import android.os.Handler
import android.os.Looper
import com.selnenor.android.runtime.app.ActivityTracker
import numeric.CollectionUtils

/**
 *  前台时每 30 秒轮询一次数据，结果为空时停止轮询
 */
class Poller(
    val requestData: (onSuccess: (List<Any>) -> Unit, onError: () -> Unit) -> Unit,
    val onDataChanged: (List<Any>) -> Unit,
) {
    val items = mutableListOf<Any>()

    private var requesting = false

    /**
     * Posted fetches run on the main thread; stop and clear cancel them by removing every callback
     * on this handler.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var active = false

    private fun scheduleFetch() {
        handler.postDelayed({
            fetch()
        }, 30_000)
    }

    fun start(immediate: Boolean = false) {
        // This guard keeps repeated start calls from stacking extra delayed fetches.
        if (active) return
        active = true
        if (immediate) {
            fetch()
        } else {
            scheduleFetch()
        }
    }

    private fun onResult(list: List<Any>) {
        publish(list)
        if (list.isEmpty()) {//为空就不需要继续轮训
            stop()
            return
        }
        scheduleFetch()
    }

    private fun fetch() {
        // requesting prevents overlapping requests, and active makes a fetch after stop do
        // nothing.
        if (requesting || !active) return
        // Clearing pending posts leaves at most one delayed fetch queued after this call.
        handler.removeCallbacksAndMessages(null)
        if (!ActivityTracker.instance().isInForeground()) {
            scheduleFetch()
            return
        }
        requesting = true
        this@Poller.requestData(
            { dataList ->
                requesting = false
                onResult(dataList)
            }, {
                requesting = false
                reschedule()
            }
        )
    }

    fun addRecords(downRecords: List<Any>) {
        CollectionUtils.update(items,downRecords)
        // While a request is in flight, its result publishes and reschedules, so no notify or
        // start happens here.
        if (requesting) {
            return
        }
        onDataChanged(items)
        // start does nothing if the poller is already active; otherwise the first fetch comes 30
        // seconds later.
        start()
    }

    fun startNow() {
        start(true)
    }

    fun stop() {
        active = false
        handler.removeCallbacksAndMessages(null)
    }

    private fun reschedule() {
        scheduleFetch()
    }

    fun clear() {
        active = false
        handler.removeCallbacksAndMessages(null)
        // Unlike stop, this empties items and notifies listeners with an empty list.
        publish(emptyList())
    }

    private fun publish(list: List<Any>) {
        CollectionUtils.update(items,list)
        onDataChanged(list)
    }

    companion object
}
