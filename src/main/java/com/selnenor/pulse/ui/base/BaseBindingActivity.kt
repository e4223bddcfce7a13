/*
 * Builds the subclass's ViewBinding by reflection and sets its root as content, then either
 * finishes at once when shouldInitialize returns false, or runs initView, setupListeners, initData
 * and onReady in that order.
 */
package com.selnenor.pulse.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<VB: ViewBinding>: BaseActivity() {

    lateinit var binding: VB

    open fun shouldInitialize(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires the direct superclass to be BaseBindingActivity<X>, otherwise this cast throws;
        // inflate(LayoutInflater) is static, so it is invoked with a null receiver.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val clazz = type.rawType
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        if (!shouldInitialize()) {
            finish()
            return
        }

        initView()
        setupListeners()
        initData()
        onReady()
    }

    open fun initView() {}
    open fun setupListeners() {}
    open fun initData() {}

    open fun onReady() {}
}
