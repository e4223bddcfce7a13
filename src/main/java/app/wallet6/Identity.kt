/*
 * Pairs a name and an avatar, either of which may be null.
 */
package app.wallet6

data class Identity(
    val name: String?,
    val avatar: String?
)
