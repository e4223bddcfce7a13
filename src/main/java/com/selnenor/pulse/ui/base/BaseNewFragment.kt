/*
 * Fragment base that inflates a DataBinding (or a plain layout) in onCreateView from its second
 * type argument, then in onViewCreated fetches a fragment-scoped ViewModel from its first type
 * argument, registers it on the lifecycle, observes its show/dismiss/toast events against the view
 * lifecycle and calls initData. A one-time onFirstVisible fires from onViewCreated or onResume the
 * first time the lifecycle is exactly STARTED. Show events drive one lazily created LoadingDialog
 * tied to the fragment. viewModel may stay uninitialized when the superclass is not parameterized,
 * and every step that uses it checks this first.
 */
package com.selnenor.pulse.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.ui.LoadingDialog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calnotro.common.base.BaseViewModel
import dismissal.bindToLifecycle
import java.lang.reflect.ParameterizedType

@NBSInstrumented
abstract class BaseNewFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment() {
    @JvmField
    var tag = this.javaClass.name

    lateinit var viewModel: VM
    /**
     * Null before onCreateView, and always null when DB is not a concrete ViewDataBinding
     * subclass.
     */
    var binding: DB? = null
        private set
    private var loadingDialog: LoadingDialog? = null
    private var currentVisible = false
    /**
     * True until onFirstVisible has run once for this fragment instance; never reset.
     */
    private var pendingStart = true

    /**
     * 获取 layout 文件ID，由子类实现
     */
    protected abstract fun getLayoutId2(): Int

    /**
     * 初始化数据逻辑
     */
    open fun initData(savedInstanceState: Bundle?) {}

    /**
     * 页面首次可见的钩子方法，可由子类覆写
     */
    open fun onFirstVisible() {}

    /**
     * 处于 STARTED 状态时仅触发一次 onFirstVisible
     */
    fun dispatchFirstVisible() {
        // Only the exact STARTED state fires it; CREATED or RESUMED skips and leaves pendingStart
        // true for a later call.
        if (this.lifecycle.currentState == Lifecycle.State.STARTED && pendingStart) {
            onFirstVisible()
            pendingStart = false
        }
    }

    open fun setCurrentVisible(isCurrent: Boolean) {
        currentVisible = isCurrent
    }

    /**
     * 根据第一个泛型参数创建 ViewModel
     */
    fun initViewModel() {
        val genericSuperclass = javaClass.genericSuperclass
        // If not parameterized, viewModel stays uninitialized and the isInitialized checks below
        // skip all ViewModel work.
        if (genericSuperclass is ParameterizedType) {
            val viewModelType = genericSuperclass.actualTypeArguments[0]
            val tpClz = (viewModelType as? Class<BaseViewModel>) ?: BaseViewModel::class.java
            // Uses the fragment's own store, so the instance is scoped to this fragment rather
            // than the activity.
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(tpClz) as VM
        }
    }

    private fun observeUiEvents() {
        if (!this::viewModel.isInitialized) return
        // The view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not double-subscribe.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner) { showLoadingChanged(it as Boolean) }
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) { hideLoadingChanged(it as Boolean) }
        viewModel.defUI.toast.observe(viewLifecycleOwner) { onToast(it as String) }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initViewModel, so an onFirstVisible fired here cannot use viewModel.
        dispatchFirstVisible()
        initViewModel()
        if (this::viewModel.isInitialized) {
            lifecycle.addObserver(viewModel)
        }
        observeUiEvents()
        //页面数据初始化方法
        initData(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every return path below closes this with fragmentOnCreateViewEnd.
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        var rootView: View? = null
        // 尝试使用 data binding
        val type = javaClass.genericSuperclass as? ParameterizedType
        // Null when the superclass is not parameterized, which sends control to the plain-inflate
        // path.
        val dbType = type?.actualTypeArguments?.get(1)
        val dbClass = dbType as Class<*>?
        if (dbClass != null && dbClass != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(dbClass)) {
            // 绑定 data binding
            binding = DataBindingUtil.inflate(inflater, getLayoutId2(), container, false)
            rootView = binding?.root
            com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return rootView
        }
        // 未使用 data binding 场景
        rootView = inflater.inflate(getLayoutId2(), container, false)
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    /**
     * 监听 ViewModel 的 showLoading 事件
     */
    private fun showLoadingChanged(it: Boolean) {
        showLoading()
    }

    /**
     * 监听 ViewModel 的 hideLoading 事件
     */
    private fun hideLoadingChanged(it: Boolean) {
        dismissLoading()
    }

    private fun dismissLoading() {
        loadingDialog?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    override fun onStart() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onResume() {
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        // On resume the lifecycle state is checked again, so the hook can fire here if
        // onViewCreated did not fire it.
        dispatchFirstVisible()
        com.networkbench.agent.impl.instrumentation.NBSFragmentSession.fragmentResumeEnd(this)
    }

    fun showLoading() {
        loadingDialog?.run {
            if (isShowing) {
                return
            }
        }
        // Without an attached activity, no dialog is created or shown.
        val ctx = activity ?: return
        if (loadingDialog == null) {
            // Created once with the activity as context, bound to this fragment's lifecycle and
            // reused afterwards.
            loadingDialog = LoadingDialog(ctx).bindToLifecycle(this)
        }
        loadingDialog?.show()
    }

    /**
     * ViewModel 中事件流发射的 Toast 信息
     */
    private fun onToast(it: String) {
    }
}
