/*
 * Keeps one in-memory copy of the official-account info, loaded from the key-value store on first
 * access and replaced whenever it is saved. The three lookups scan the cached user list for a
 * matching group id, IM user id or user id, and return false while nothing is cached. Until
 * fetchOfficialInfo succeeds, they answer from the stored copy, if any.
 */
package app.user

import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.manager.pulse.item.OfficialInfo
import com.selnenor.pulse.manager.pulse.item.OfficialUser
import app.net.callback.SelnenorCallback
import app.avatar.KeyValueStore

object OfficialInfoHolder {
    /** The instance call form (OfficialInfoHolder.instance.x) of this object. */
    val instance: OfficialInfoHolder get() = this


    /**
     * Stays null when nothing has been stored under the key yet.
     */
    var officialInfo: OfficialInfo? = KeyValueStore.get("public_official_info", OfficialInfo::class.java)

    fun saveOfficialInfo(officialInfo: OfficialInfo) {
        // Caches and persists a new instance built from the tag and user list, not the passed
        // object itself.
        val info = OfficialInfo(officialInfo.officialCastTag, officialInfo.officialUsers)
        this.officialInfo = info
        KeyValueStore.put("public_official_info", info)
    }

    fun isOfficialGroup(mentorGroupId: Int): Boolean {
        // Zero or negative ids, e.g. 0 or -3, return false without scanning, and null list entries
        // never match.
        if (mentorGroupId > 0) {
            val officialUsers: List<OfficialUser?>? = officialInfo?.officialUsers
            officialUsers?.forEach {
                if (it?.officialGroupId == mentorGroupId) {
                    return true
                }
            }
        }
        return false
    }

    fun isOfficialImUser(imUserId: String?): Boolean {
        // Null or empty ids return false at once.
        if (!imUserId.isNullOrEmpty()) {
            val officialUsers: List<OfficialUser?>? = officialInfo?.officialUsers
            officialUsers?.forEach {
                if (it?.officialImUserId == imUserId) {
                    return true
                }
            }
        }
        return false
    }

    fun isOfficialUser(officialUserId: Int): Boolean {
        if (officialUserId > 0) {
            val officialUsers: List<OfficialUser?>? = officialInfo?.officialUsers
            officialUsers?.forEach {
                if (it?.officialUserId == officialUserId) {
                    return true
                }
            }
        }
        return false
    }

    fun fetchOfficialInfo(callback: SelnenorCallback<*>?) {
        ApiRequest2.post("pulse-social/public/data/official/info")
            .callback(callback)
            .responseType(OfficialInfo::class.java)
            .onSuccess {
                // This handler is the only caller of saveOfficialInfo shown, so the cache changes
                // only here.
                saveOfficialInfo(it)
            }.build()
            .execute()
    }
}
