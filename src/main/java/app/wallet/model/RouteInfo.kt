/*
 * Holds one route's display name and an optional icon string.
 */
package app.wallet.model

data class RouteInfo(
    val name: String,
    val icon: String?
)
