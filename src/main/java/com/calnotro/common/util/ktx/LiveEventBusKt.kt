package com.calnotro.common.util.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * LiveEventBus 扩展函数
 * 封装常用用法，提供更简洁的 API
 */

var sequence: Int = 1
/**
 * The posted value is a counter shared by all keys. Posting "a" then "b" delivers 1, then 2.
 */
fun String.postEvent() {
    LiveEventBus.get(this, Int::class.java).post(sequence++)
}

/**
 * 观察事件（自动绑定生命周期）
 * @receiver 生命周期所有者（Activity/Fragment）
 * @param key 事件 key
 * @param observer 观察者
 */
fun LifecycleOwner.observeEvent(
    key: String,
    observer: Observer<Int>
) {
    // The observer is removed automatically when the owner is destroyed.
    LiveEventBus.get(key, Int::class.java).observe(this, observer)
}

/**
 * 观察事件（自定义类型，自动绑定生命周期）
 * @receiver 生命周期所有者（Activity/Fragment）
 * @param key 事件 key
 * @param clazz 事件类型
 * @param observer 观察者
 */
fun <T> LifecycleOwner.observeEventTyped(
    key: String,
    clazz: Class<T>,
    observer: Observer<T>
) {
    LiveEventBus.get(key, clazz).observe(this, observer)
}

/**
 * 持久化观察事件
 * @param key 事件 key
 * @param clazz 事件类型
 * @param observer 观察者
 */
fun <T> observeEventForever(
    key: String,
    clazz: Class<T>,
    observer: Observer<T>
) {
    // Not bound to any lifecycle. The caller must remove the observer itself.
    LiveEventBus.get(key, clazz).observeForever(observer)
}
