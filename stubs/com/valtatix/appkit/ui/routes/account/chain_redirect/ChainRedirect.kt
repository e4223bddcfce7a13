// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The chain switch screen ChainSwitchRedirectRoute(viewModel, chain): it switches the account to the
// chain; there is no wallet to confirm it.
package com.valtatix.appkit.ui.routes.account.chain_redirect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.ui.routes.account.AccountViewModel

@Composable
fun ChainSwitchRedirectRoute(accountViewModel: AccountViewModel, chain: Modal.Model.ChainEntry) {
    LaunchedEffect(chain.id) {
        accountViewModel.changeActiveNetwork(chain)
    }
}
