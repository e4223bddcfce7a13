/*
 * Sealed base for swap route rows, where type is the view type SwapRouteAdapter dispatches on.
 */
package app.swap.route

sealed class RouteItem(val type: Int)
