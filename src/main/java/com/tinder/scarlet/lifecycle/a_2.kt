package com.tinder.scarlet.lifecycle

import com.tinder.scarlet.Lifecycle
import org.reactivestreams.Subscriber

class a_2(
        lifecycleRegistry: LifecycleRegistry = LifecycleRegistry()
) : Lifecycle {

    @JvmField
    val a: LifecycleRegistry = lifecycleRegistry

    /**
     * The registry is put into state Started at construction, before any subscriber can attach.
     */
    init {
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }

    override fun combineWith(vararg others: Lifecycle): Lifecycle = a.combineWith(*others)

    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        a.subscribe(subscriber)
    }
}
