package com.tinder.scarlet.lifecycle

import io.reactivex.Flowable
import io.reactivex.Scheduler
import com.tinder.scarlet.Lifecycle
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import io.reactivex.schedulers.Timed

/**
 * A [Lifecycle] backed by a [Flowable] of states.
 */
class d_2(
        flowable: Flowable<Lifecycle.State>,
        scheduler: Scheduler
) : Lifecycle, Publisher<Lifecycle.State> {

    @JvmField
    val a_7: Flowable<Lifecycle.State> = flowable

    @JvmField
    val b_4: Scheduler = scheduler

    /**
     * Combines this lifecycle with [others]; each emission is derived from the latest timestamped states.
     */
    @Suppress("UNCHECKED_CAST")
    override fun combineWith(vararg others: Lifecycle): Lifecycle {
        // This lifecycle comes first, then others in order; each stream is timestamped on b_4 so
        // states from different sources can be compared.
        val flowables = (listOf<Lifecycle>(this) + others)
                .map { Flowable.fromPublisher(it).timestamp(b_4) }
        // combineLatest emits nothing until every source has emitted at least once.
        val flowable = Flowable
                .combineLatest(flowables) { array: Array<Any> ->
                    array.map { it as Timed<Lifecycle.State> }
                }
                .map { combine(it) }
        // The result keeps the same scheduler, so later combining timestamps on the same clock.
        return d_2(flowable, b_4)
    }

    override fun subscribe(subscriber: Subscriber<in Lifecycle.State>) {
        a_7
                .subscribe(subscriber)
    }
}

/**
 * Started only while every source is started. Otherwise Destroyed if any source is destroyed, else
 * the most recent of the stopped states.
 */
private fun combine(states: List<Timed<Lifecycle.State>>): Lifecycle.State {
    val values = states.map { it.value() }
    if (values.all { it == Lifecycle.State.Started }) return Lifecycle.State.Started
    if (values.any { it == Lifecycle.State.Destroyed }) return Lifecycle.State.Destroyed
    return states.filter { it.value() != Lifecycle.State.Started }.maxBy { it.time() }.value()
}
