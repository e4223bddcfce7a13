// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The account screen's state: the chain the account is on.
package com.valtatix.appkit.ui.routes.account

import androidx.lifecycle.ViewModel
import com.valtatix.appkit.client.Modal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AccountViewModel : ViewModel() {
    private val selected = MutableStateFlow<Modal.Model.ChainEntry?>(null)
    val selectedChain: StateFlow<Modal.Model.ChainEntry?> = selected

    fun changeActiveNetwork(chain: Modal.Model.ChainEntry) {
        selected.value = chain
    }
}
