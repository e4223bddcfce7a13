/*
 * Groups a labelled list of routes into a single swap display row.
 */
package app.wallet.model

data class SwapRouteItem(
    val label: String,
    val routeInfos: List<RouteInfo>
)
