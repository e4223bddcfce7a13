/*
 * Activity base that reflects on its two type arguments to inflate a DataBinding (or fall back to
 * a layout ID) and to fetch a ViewModel from its own store. onCreate runs a fixed chain: optional
 * fragment-state removal, layout and ViewModel setup, ViewModel lifecycle registration,
 * observation of the ViewModel's show/dismiss/toast events, then the subclass's data and listener
 * hooks. Loading events drive one lazily created LoadingDialog. An exitHandled flag makes onFinish
 * run once, from onStop when finishing or else from onDestroy.
 */
package com.selnenor.pulse.ui.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.LoadingDialog
import com.calnotro.common.base.BaseViewModel
import com.calnotro.common.base.SavedRecreateState
import com.squareup.moshi.rawType
import dismissal.bindToLifecycle
import helper.ActivityReleaser
import ui.helper.NotchUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 基础 Activity：
 * - 根据泛型参数创建 DataBinding 与 ViewModel
 * - 处理 ViewModel 发出的加载弹窗事件
 */
abstract class BaseNewActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity() {

    /**
     * Created from the first outState passed to onSaveInstanceState; later saves write the
     * recreate flag through it.
     */
    class BundleStateHolder(bundle: Bundle) : SavedRecreateState(bundle)

    lateinit var viewModel: VM
    protected val tag = this.javaClass.simpleName
    lateinit var binding: DB
    /**
     * Created on the first show event and reused; null until then, so dismiss events before any
     * show do nothing.
     */
    private var loadingDialog2: LoadingDialog? = null
    private var stateHolder: BundleStateHolder? = null
    /**
     * Set only in onStop; checked in onDestroy so onFinish is not repeated when onStop already ran
     * it.
     */
    private var exitHandled = false

    /** 关联 layout，由子类实现 */
    abstract fun getLayoutId(): Int

    /** 初始化数据逻辑由子类实现 */
    abstract fun onInitData(savedInstanceState: Bundle?)

    /** 初始化监听器由子类实现 */
    abstract fun initListeners()

    /*
     * 布局初始化前的钩子方法，可由子类覆写
     */
    open fun onPreCreate() {}

    /*
     * 页面观察者注册完成后的钩子方法，可由子类覆写
     */
    open fun onAfterObserve() {}

    /**
     * 是否在恢复界面状态时清理 Fragment 状态
     */
    open fun shouldClearFragmentState(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keys are removed before super.onCreate so the restore it performs does not see saved
        // fragment state under these names.
        if (shouldClearFragmentState()) {
            savedInstanceState?.run {
                remove("android:support:fragments")
                remove("android:fragments")
            }
        }
        super.onCreate(savedInstanceState)
        onPreCreate()
        // Must precede the next line: viewModel is lateinit and is assigned only inside
        // initLayout.
        initLayout()
        onPostLayout()
        lifecycle.addObserver(viewModel)
        observeUiEvents()
        onAfterObserve()
        onInitData(savedInstanceState)
        initListeners()
        // From API 28 the window is allowed to draw into the short-edge display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    /**
     * 获取 activity 的泛型类型
     *
     * 例如，Activity<VM, DB> 的泛型参数索引为 1
     */
    fun initLayout() {
        val superClass = javaClass.genericSuperclass

        // Thrown when the subclass's direct superclass is not a parameterized BaseNewActivity,
        // e.g. an intermediate non-generic class.
        if (superClass !is ParameterizedType)
            throw IllegalArgumentException("genericSuperclass not is ParameterizedType")

        // 获取 DB 泛型类型
        val dbType = superClass.actualTypeArguments[1]

        // 转换对应的泛型 DB 类型
        val clazz = dbType as Class<*>

        // Only a concrete ViewDataBinding subclass is inflated; if DB is ViewDataBinding itself,
        // binding stays uninitialized and reading it throws, while the view comes from
        // getLayoutId.
        if (clazz != ViewDataBinding::class.java && ViewDataBinding::class.java.isAssignableFrom(clazz)) {
            // 初始化 DB
            val method = clazz
                .rawType
                .getDeclaredMethod("inflate", LayoutInflater::class.java)
            // 由于 inflate 是静态方法，所以这里调用传 null
            binding = method.invoke(null, layoutInflater) as DB
            // Lets LiveData used in layout expressions update while the activity is active.
            binding.lifecycleOwner = this
            setContentView(binding.root)
        } else {
            setContentView(getLayoutId())
        }

        val vmType = superClass.actualTypeArguments[0]
        initViewModel(vmType)
    }

    /**
     * Activity 的 ViewModel 初始化
     */
    fun initViewModel(tp: Type) {
        // A type argument that is not a plain Class falls back to BaseViewModel; the same store
        // returns the same instance across configuration changes.
        val tpClz = (tp as? Class<BaseViewModel>) ?: BaseViewModel::class.java
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(tpClz) as VM
    }

    /**
     * 观察 ViewModel 中 UI 相关事件
     */
    fun observeUiEvents() {
        // Both dialog events ignore their Boolean payload: any show value shows, any dismiss value
        // dismisses.
        viewModel.defUI.showDialog.observe(this) { showLoadingChanged(it as Boolean) }
        viewModel.defUI.dismissDialog.observe(this) { hideLoadingChanged(it as Boolean) }
        viewModel.defUI.toast.observe(this) { onToast(it as String) }
    }

    override fun onDestroy() {
        ActivityReleaser().release(this)
        // Reached when onStop did not see isFinishing, e.g. destruction for recreation, so
        // onFinish also runs in that case.
        if (!exitHandled) {
            onFinish()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Keyboard is hidden only on a finishing pause; any exception is printed and swallowed.
        if (isFinishing) {
            try {
                hideKeyboard()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The first save only constructs the holder from outState; saveRecreateFlag is called on
        // later saves.
        stateHolder?.run {
            saveRecreateFlag(outState)
        } ?: run {
            stateHolder = BundleStateHolder(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Marks exit handled so the onDestroy check skips a second onFinish.
        if (isFinishing && !exitHandled) {
            onFinish()
            exitHandled = true
        }
        super.onStop()
    }

    open fun onFinish() {

    }

    /**
     * 在 Root View 布局完成回调
     *
     * */
    open fun onPostLayout() {
    }

    /**
     * 处理刘海屏顶部间距；未传入 view 时使用内容区域的首个子 View
     *
     * */
    fun setTopSpaceWithCutout(view: View?) {
        // Without a view, the first child of the content container is used; it is null if the
        // container is empty, and is passed on as is.
        val target = view ?: window.decorView.findViewById<View>(android.R.id.content)?.let { container ->
            (container as? ViewGroup)?.getChildAt(0)
        }
        NotchUtils.applyNotchPadding(this, target)
    }

    /**
     * 监听 ViewModel 的 showLoading 事件
     */
    private fun showLoadingChanged(it: Boolean) {
        // Payload is ignored; every show event attempts to show.
        showLoading2()
    }

    /**
     * 监听 ViewModel 的 hideLoading 事件
     */
    private fun hideLoadingChanged(it: Boolean) {
        dismissLoading2()
    }

    private fun dismissLoading2() {
        loadingDialog2?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun showLoading2() {
        // An already showing dialog is left alone, so repeated show events do not stack.
        loadingDialog2?.run {
            if (isShowing) {
                return
            }
        }
        // No dialog is shown on a finishing or destroyed activity, whose window can no longer take
        // it.
        if (isFinishing || isDestroyed) {
            return
        }
        if (loadingDialog2 == null) {
            // Bound to this activity's lifecycle and kept for reuse by later show events.
            loadingDialog2 = LoadingDialog(this@BaseNewActivity).bindToLifecycle(this)
        }
        loadingDialog2?.show()
    }

    /**
     * ViewModel 中事件流发射的 Toast 信息
     */
    private fun onToast(it: String) {
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        // Without a focused view, there is no window token to hide the keyboard from.
        val view = currentFocus ?: return
        val windowToken = view.windowToken
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

}
