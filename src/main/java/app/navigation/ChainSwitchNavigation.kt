/*
 * Registers the chain-switch redirect screen in a navigation graph, and builds the path string
 * that leads to it. The composable reads a chainId argument, looks it up among the chains AppKit
 * reports, and shows ChainSwitchRedirectRoute only when a match exists.
 */
package app.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.accompanist.navigation.animation.composable
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.ui.navigation.Route
import com.valtatix.appkit.ui.navigation.addTitleArg
import com.valtatix.appkit.ui.routes.account.AccountViewModel
import com.valtatix.appkit.ui.routes.account.chain_redirect.ChainSwitchRedirectRoute
import util.empty

@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.chainSwitchRoute(accountViewModel: AccountViewModel) {
    composable(
        route = Route.CHAIN_SWITCH_REDIRECT.path + "/{chainId}" + addTitleArg(),
        arguments = listOf(
            navArgument("chainId") { type = NavType.StringType }
        )
    ) {

        // If the key is missing, the default is used. If the arguments bundle is null, chainId is
        // null.
        val chainId = it.arguments?.getString("chainId", String.empty())
        val targetChain = AppKit.getChains()
            .find { chain ->
                chain.id == chainId
            }

        // When no chain matches, the lambda returns before emitting any UI, so the destination
        // stays blank.
        if (targetChain == null) {
            return@composable
        }
        ChainSwitchRedirectRoute(accountViewModel, targetChain)
    }
}

fun Modal.Model.ChainEntry.redirectPath(): String {
    // The chainSwitchRoute lookup compares its chainId argument with id.
    return Route.CHAIN_SWITCH_REDIRECT.path + "/${id}&${name}"
}
