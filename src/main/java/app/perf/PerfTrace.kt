/*
 * Logs nested elapsed-time measurements per thread, active only when DeviceCapabilities reports a
 * legacy device. Each thread lazily gets its own PerfTimer, which holds a stack of start times. A
 * start pushes the current time, an end pops the most recent start and logs the elapsed
 * milliseconds, and a step logs the time since the innermost start without popping. Log lines are
 * indented by nesting depth, and an end always matches the latest start regardless of its label.
 */
package app.perf

import app.util2.DeviceCapabilities
import com.selnenor.android.runtime.log.debug
import java.util.LinkedHashMap
import java.util.Stack

object PerfTrace {

    private val threadTimers = ThreadLocal<PerfTimer>()

    private val ENABLED = DeviceCapabilities.isLegacyDevice()

    // Indentation prefixes by nesting depth.
    private val INDENTS: Map<Int, String>

    private val INDENT_MAX: String

    /**
     * Depth i maps to 2·(i+1) spaces: depth 0 gets 2 and depth 12 gets 26. INDENTS must be
     * assigned before indent(12) is called, because indent reads it.
     */
    init {
        val temp: MutableMap<Int, String> = LinkedHashMap()
        var cache = ""
        for (i in 0..12) {
            temp[i] = "$cache  "
            cache += "  "
        }
        INDENTS = temp.toMap()
        INDENT_MAX = indent(12)
    }

    fun startTiming(label: String?) {
        if (!ENABLED) {
            return
        }
        var timer = threadTimers.get()
        if (timer == null) {
            timer = PerfTimer()
            threadTimers.set(timer)
        }
        timer.start(label)
    }

    fun endTiming(label: String) {
        if (!ENABLED) {
            return
        }
        var timer = threadTimers.get()
        if (timer == null) {
            timer = PerfTimer()
            threadTimers.set(timer)
        }
        timer.end(label)
    }

    private fun indent(depth: Int): String {
        if (depth < 0) return ""
        // Depths above 12 reuse the 26-space prefix, and negative depths get none.
        return INDENTS.getOrDefault(depth, INDENT_MAX)
    }

    // Keeps the start times of the open timings on one thread.
    class PerfTimer {
        private val stack = Stack<Long>()

        fun start(label: String?) {
            stack.push(System.currentTimeMillis())
            // Depth is taken after the push, so the outermost start is logged at depth 0.
            debug("performance", "${indent(stack.size - 1)}record start $label")
        }

        fun end(label: String) {
            if (stack.isEmpty()) {
                // With an empty stack, the depth is -1, so the line has no indent and reports cost
                // -1.
                debug("performance", "${indent(stack.size - 1)}End cost=-1 $label")
                return
            }
            // The indent is computed before the pop, so an end lines up with its matching start.
            val indentStr = indent(stack.size - 1)
            val cost = System.currentTimeMillis() - stack.pop()
            debug("performance", "${indentStr}End cost=$cost $label")
        }

        fun step(label: String) {
            if (this.stack.isEmpty()) {
                debug("performance", "${indent(stack.size)}Step cost=-1 $label")
                return
            }
            // Uses the full stack size, so a step is indented one level deeper than its innermost
            // start.
            val indentStr = indent(stack.size)
            val cost = System.currentTimeMillis() - stack.peek()
            debug("performance", "${indentStr}Step cost=$cost $label")
        }
    }

    val isEnabled: Boolean get() = ENABLED

    fun stepTiming(label: String) {
        if (!ENABLED) {
            return
        }
        var timer = threadTimers.get()
        if (timer == null) {
            timer = PerfTimer()
            threadTimers.set(timer)
        }
        timer.step(label)
    }

}
