/*
 * Reflection helpers that find a binding class's inflate(LayoutInflater, ViewGroup, boolean) and
 * call it with the parent's inflater.
 */
@file:JvmName("ViewBindingUtilsKt")

package com.selnenor.android.runtime.widget.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Throws NoSuchMethodException if the class declares no such method.
 */
fun Class<*>.getInflateMethod(): Method {
    return getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    ).apply {
        isAccessible = true
    }
}

fun Method.inflate(parent: ViewGroup) = inflateBinding(parent)

fun Method.inflateBinding(parent: ViewGroup, attachToRoot: Boolean = false): ViewBinding? {
    // A null receiver works only for a static method; a non-binding result yields null.
    return invoke(
        /* obj = */
        null,
        /* ...args = */
        LayoutInflater.from(parent.context),
        parent,
        attachToRoot
    ) as? ViewBinding
}
