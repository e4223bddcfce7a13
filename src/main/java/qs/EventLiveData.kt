package qs

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Live data for one-off UI events (show/dismiss dialog, toast text) posted by view models. BaseViewModel
 * sets them from its request flow, which runs on an IO thread too: there a value is posted to the main thread.
 */
class EventLiveData : MutableLiveData<Any?>() {
    override fun setValue(value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }
}
