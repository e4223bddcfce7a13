/*
 * Holds one named boolean gate, stored by name in GateKeeperStore.
 */
package app.gate

data class GateKeeper(
    val name: String,
    val value: Boolean,
)
