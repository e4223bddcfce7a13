/*
 * MutableLiveData that, unless bypassFilter is set, keeps a new observer from receiving values set
 * before it subscribed. Each observer is wrapped with its subscribe time, and the wrapper forwards
 * only when the latest setValue came after that time; the wrappers map links originals to wrappers
 * so removeObserver can find them.
 */
package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class FreshLiveData<T>(val bypassFilter: Boolean = false) : MutableLiveData<T>() {

    private var lastSetNanos = 0L

    private val wrappers = HashMap<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (bypassFilter) {
            super.observe(owner, observer)
            return
        }
        val startNanos = System.nanoTime()
        super.observe(owner, wrappers.getOrPut(observer) { object : Observer<T> {
            override fun onChanged(value: T) {
                // LiveData replays the current value on subscribe; for a value set at t=100 and
                // observe at t=200, 100 < 200 drops it, while a later set at t=300 passes.
                if (lastSetNanos < startNanos) return
                observer.onChanged(value)
            }
        } })
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        // LiveData.removeObservers passes the wrappers themselves back in, so when the argument is
        // not a key, any entry holding it as a value is dropped too.
        if (wrapper == null) wrappers.values.removeAll { it === observer }
        if (wrapper != null) super.removeObserver(wrapper) else super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        lastSetNanos = System.nanoTime()
        super.setValue(value)
    }
}
