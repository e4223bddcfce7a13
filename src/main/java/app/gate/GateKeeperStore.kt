/*
 * Caches gatekeepers per app id in concurrent maps. setGateKeepers replaces the whole set for an
 * app with a new map keyed by name, so when a name repeats in the list the later entry wins.
 * getGateKeepers returns a new list copied from that map in hash order rather than input order, or
 * null for an app that was never set.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        val byName = gateKeepersByApp[appId] ?: return null
        val result = ArrayList<GateKeeper>(byName.size)
        for (entry in byName.entries) {
            result.add(entry.value)
        }
        return result
    }

    fun setGateKeepers(
        appId: String,
        gateKeeperList: List<GateKeeper>,
    ) {
        val byName = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper in gateKeeperList) {
            byName[gateKeeper.name] = gateKeeper
        }
        gateKeepersByApp[appId] = byName
    }
}
