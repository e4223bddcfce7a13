package com.selnenor.pulse.manager.wallet.phantom

import android.content.Context
import android.net.Uri
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.wallet.data.ConnectData

object PhantomAuthManager {


    var callback: PhantomAuthCallback? = null
        private set

    /**
     * Tries to handle the given URI using the Phantom launcher.
     * Returns true if the URI was handled.
     */
    fun handleDeepLink(context: Context, uri: Uri?): Boolean {
        return PhantomAuthActivity.launcher.tryLaunch(context, uri)
    }

    /**
     * Initiates the connect flow using the Phantom app. A still pending callback is failed first.
     */
    fun connect(context: Context, callback: PhantomAuthCallback) {
        // A newer connect replaces an unfinished one. The old caller is failed with -3055 so it
        // never waits forever.
        this.callback?.let {
            val e = SelnenorException.create(
                -3055,
                StringUtil.getFormattedString(R.string.pulse_failed)
            )
            it.onError(e)
        }
        // Assigned after the old callback's error, because the forwarder clears callback when it
        // fires and would otherwise wipe the new one.
        this.callback = CallbackForwarder(callback)
        PhantomAuthActivity.launcher.launchConnect(context)
    }

    interface PhantomAuthCallback {
        fun onSuccess(data: ConnectData)
        fun onError(e: SelnenorException)
    }

    /**
     * Clears the shared callback after the first outcome, so any later success or error from the
     * activity reaches no one.
     */
    private class CallbackForwarder(
        private val delegate: PhantomAuthCallback
    ) : PhantomAuthCallback {

        override fun onSuccess(data: ConnectData) {
            if (callback === this) callback = null
            delegate.onSuccess(data)
        }

        override fun onError(e: SelnenorException) {
            if (callback === this) callback = null
            delegate.onError(e)
        }
    }
}
