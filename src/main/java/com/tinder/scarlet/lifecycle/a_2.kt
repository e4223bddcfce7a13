package com.tinder.scarlet.lifecycle

import com.tinder.scarlet.Lifecycle
import org.reactivestreams.Subscriber

class a_2(
        lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : Lifecycle {

    @JvmField
    val a: LifecycleRegistry = lifecycleRegistry

    /**
     * The registry is put into state b_2 at construction, before any subscriber can attach.
     */
    init {
        lifecycleRegistry.i(Lifecycle.State.b_2)
    }

    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        a.subscribe(subscriber)
    }
}
