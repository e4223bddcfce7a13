/*
 * Models wallet screen states as a sealed hierarchy, some carrying an error, a step or a flag.
 * Equality is identity, so two separately created states are never equal, even with the same
 * values.
 */
package walletstate

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.smart.bean.WalletStep

sealed class WalletUiState {
    class IdleState : WalletUiState()
    class LoadingState : WalletUiState()
    class ErrorState(val e: SelnenorException) : WalletUiState()

    class StepState(val step: WalletStep) : WalletUiState()

    class FlagState(val value: Boolean = false) : WalletUiState()

    class DoneState : WalletUiState()

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)
}
