package app.errors

import app.core.AppContext
import com.selnenor.pulse.common.exception.SelnenorException

/**
 * Passes a failed request's error to the error reporter set through AppInitializer.
 */
object ErrorHandler {

    @JvmStatic
    fun handleError(e: SelnenorException) {
        AppContext.getErrorReporter()?.onError("", "${e.errorCode}: ${e.errorMsg}", e)
    }
}
