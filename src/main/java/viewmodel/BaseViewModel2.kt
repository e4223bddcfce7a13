/*
 * Base ViewModel that keeps the Application, a debug logger tagged with the concrete subclass's
 * simple name, a FreshLiveData for general events and an untyped HashMap cache.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs

abstract class BaseViewModel2(application: Application) : ViewModel() {
    val application: Application = application
    private val tag=javaClass.simpleName
    /**
     * Looked up from Logs on each access rather than stored, always with the subclass tag.
     */
    val logger:Logger2 get() = Logs.getLogger(tag)

    fun log( message: String)  {
        logger.debug(message)
    }

    val liveData = FreshLiveData<Any?>()
    /**
     * 通用的缓存
     */
    val cache=HashMap<Any,Any>()
}
