/*
 * Route row for a sub-step inside a step, reporting view type 1.
 */
package app.swap.route

import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.StepDetailsBean

data class RouteLevelTwoItem(val data: StepDetailsBean) : RouteItem(1)
