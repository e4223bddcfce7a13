/*
 * Route row for one top-level swap step, reporting view type 0.
 */
package app.swap.route

import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapRouteBean

data class RouteLevelOneItem(val data: SwapRouteBean) : RouteItem(0)
