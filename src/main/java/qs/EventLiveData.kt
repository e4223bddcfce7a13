package qs

import androidx.lifecycle.MutableLiveData

/** Live data for one-off UI events (show/dismiss dialog, toast text) posted by view models. */
class EventLiveData : MutableLiveData<Any?>()
