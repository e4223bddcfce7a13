package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * With bypassFilter true, observers get plain LiveData behaviour, including the replayed current
 * value.
 */
class FreshLiveData(val bypassFilter: Boolean = false) : MutableLiveData<Any?>() {

    private var lastSetNanos = 0L

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        if (bypassFilter) {
            super.observe(owner, observer)
            return
        }
        val startNanos = System.nanoTime()
        super.observe(owner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                // A value set before this observer registered has an older timestamp and is
                // dropped, so the value LiveData replays on observe is never delivered.
                if (lastSetNanos < startNanos) return
                observer.onChanged(value)
            }
        })
    }

    override fun setValue(value: Any?) {
        lastSetNanos = System.nanoTime()
        super.setValue(value)
    }
}
