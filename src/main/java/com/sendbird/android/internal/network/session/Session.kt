/*
 * Holds a user's session key and its services in memory. It accepts a new key only when its summed
 * service weight is not lower, and persists each accepted key through SessionKeyPrefs.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger

internal data class Session(private val userId: String, private var sessionKeyInfo: SessionKeyInfo?, val sessionKeyPrefs: SessionKeyPrefs) {
    internal val services: List<Service> get() = sessionKeyInfo?.services ?: emptyList()
    internal val sessionKey: String? get() = sessionKeyInfo?.sessionKey

    /**
     * False when there is no key info or the service list is empty.
     */
    internal fun isFeedSession() = sessionKeyInfo?.services?.firstOrNull() == Service.Feed

    @Synchronized
    fun setSessionKey(sessionKeyInfo: SessionKeyInfo): Boolean {
        Logger.d(">> Session::setSessionKey(), current service=${this.sessionKeyInfo?.services}, new service=${sessionKeyInfo.services}")
        this.sessionKeyInfo?.apply {
            // Example: if the stored services weigh 3 in total and the new ones weigh 2, it
            // returns false and keeps the old key. Equal totals replace it.
            val currentPriority = services.sumOf { it.weight }
            val newPriority = sessionKeyInfo.services.sumOf { it.weight }
            if (currentPriority > newPriority) {
                Logger.d("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        this.sessionKeyInfo = sessionKeyInfo
        sessionKeyPrefs.saveSessionKey(userId, sessionKeyInfo)
        return true
    }

    companion object {
        /**
         * Starts with no key info when nothing is stored for this user.
         */
        internal fun loadFromCache(userId: String, sessionKeyPrefs: SessionKeyPrefs): Session =
            Session(userId, sessionKeyPrefs.decryptedSessionKey(userId)?.let { SessionKeyInfo(it.sessionKey, it.services) }, sessionKeyPrefs)
    }
}
