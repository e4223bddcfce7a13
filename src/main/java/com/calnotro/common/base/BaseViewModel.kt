/*
 * Runs network requests in viewModelScope and reports their progress through event LiveData.
 * launchRequest checks connectivity, runs the request on IO, shows and hides a loading dialog via
 * defUI, sends failures to a handler and posts successful responses. Failures are wrapped in
 * ApiResponse with a code: -1001 when offline, the server's code for unsuccessful responses, and
 * -1002 for thrown exceptions. JsonMap collects non-null parameters and turns them into a JSON
 * RequestBody through jsonRequestBody.
 */
package com.calnotro.common.base

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.calnotro.common.network.ApiResponse
import com.calnotro.core.utils.util.ActivityUtils
import com.calnotro.core.utils.util.MainThreadHandler
import app.util2.NetworkUtils
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import os.NetworkStrings
import qs.EventLiveData
import network.BaseResponse
import xs.JsonCallback

abstract class BaseViewModel : ViewModel(), LifecycleObserver {

    /**
     * Event streams a screen can observe to show or dismiss the loading dialog and to show toasts;
     * created on first access.
     */
    val defUI: UIChange by lazy { UIChange() }

    /**
     * Receives true after each request whose response passed isSuccess and was posted.
     */
    val normalLiveData: EventLiveData = EventLiveData()

    val errorLiveData: EventLiveData = EventLiveData()

    /**
     * 隐藏对话框
     */
    fun hideLoading(b: Boolean) {
        // The dialog is signalled only when the caller asked for loading; launchRequest passes its
        // own showLoading flag here.
        if (b) {
        defUI.dismissDialog.value = false
    }
    }

    /**
     * 显示对话框
     */
    fun showLoading(b: Boolean) {
        if (b) {
        defUI.showDialog.value = true
        }
    }

    /**
     * 错误提示
     */
    private fun showErrorToast(model: BaseViewModel, bean: BaseResponse) {
        // Puts the server message on the toast stream of the given model.
        model.defUI.toast.setValue(bean.responseMsg)
    }

    fun isNetworkConnected() = NetworkUtils.isConnected()

    open fun init(b: Bundle?) {}



    inner class UIChange {
        val showDialog: EventLiveData by lazy { EventLiveData() }
        val dismissDialog: EventLiveData by lazy { EventLiveData() }
        val toast: EventLiveData by lazy { EventLiveData() }
    }


    fun jsonRequest() = JsonMap()

    fun jsonRequestBody(param: Map<Any, Any>?): RequestBody {
        // A null or empty map gives an empty body that still carries the JSON media type;
        // otherwise Gson serializes the map, so key a with value 1 becomes {"a":1}.
        return if (param.isNullOrEmpty()) {
            "".toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        } else {
            GsonBuilder().create().toJson(param).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        }
    }

    inner class JsonMap : HashMap<Any, Any>() {
        suspend fun body(): RequestBody = jsonRequestBody(this)

        // 只放入非空的键值对
        fun addParam(key: Any?, value: Any?): JsonMap {
            // A null key or value drops the pair, so chained calls can pass optional values
            // without checks.
            if (key != null && value != null) {
                put(key, value)
            }
            return this
        }

        fun body(callback: JsonCallback) {
            viewModelScope.launch(Dispatchers.IO) {
                val body = body()
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * Starts block in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, start, block)

    /**
     * 请求接口，失败时交给 handleEx 处理，无网络时返回 null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseResponse?> launchRequest(
        showLoading: Boolean = true,
        liveData: MutableLiveData<T>? = null,
        handleEx: suspend (t: BaseResponse) -> Unit = { result ->
            liveData?.postValue(result as T)
            result?.let {
                // Default handler: posts the failure, cast to T, to liveData, and shows a toast
                // only for a non-blank message; the toast goes through MainThreadHandler because
                // the handler may run on the IO dispatcher.
                if (!it.responseMsg.isNullOrBlank()) {
                    MainThreadHandler.post {
                        showErrorToast(this, result)
                    }
                }
            }

        },
        request: suspend () -> T
    ): Job? =
        if (!NetworkUtils.isConnected()) {
            // Offline: the handler gets code -1001 and the no-network text from the top activity,
            // or an empty string when there is none; the caller gets null instead of a Job.
            viewModelScope.launch {
                handleEx(ApiResponse<Any>(-1001, ActivityUtils.getTopActivity()?.getString(NetworkStrings.noNetwork) ?: "", null))
                hideLoading(showLoading)
            }
            null
        } else {
            viewModelScope.launch {
                var response: T? = null
                var handled = false
                // request runs on Dispatchers.IO because of flowOn below; a response is emitted
                // only when isSuccess is true, otherwise the flow completes empty.
                flow {
                    response = request()
                    if (response?.isSuccess == true) {
                        emit(response!!)
                    } else {
                        // Marks the failure as reported so onEmpty, which runs next because
                        // nothing was emitted, does not call handleEx a second time.
                        handled = true
                        handleEx(ApiResponse<Any>(response?.responseCode, response?.responseMsg ?: "", null))
                        hideLoading(showLoading)
                    }
                }
                    .flowOn(Dispatchers.IO)
                    .onStart { showLoading(showLoading) }
                    .onEmpty { if (!handled) handleEx(ApiResponse<Any>(response?.responseCode ?: 888888, response?.responseMsg ?: "data is null", null)) ;  hideLoading(showLoading) }
                    .onCompletion { hideLoading(showLoading) }
                    .catch {
                        // Exceptions from request are reported with code -1002 and the exception
                        // message; onCompletion has already hidden the dialog by then, so the
                        // dismiss event can fire more than once per request.
                        it.printStackTrace()
                        handleEx(ApiResponse<Any>(-1002, it.message ?: "", null))
                        hideLoading(showLoading)
                    }
                    .collect {
                        // Posts the captured response rather than the emitted value; both are the
                        // same object here.
                        liveData?.postValue(response)
                        normalLiveData.postValue(true)

                    }
            }
        }

}
