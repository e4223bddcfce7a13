package valreria

import android.content.Context
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaMinListBean
import java.math.BigDecimal
import wallet.valreria2.GasFeePayTokenDialog
import app.wallet.valreria.matchesToken

// ValreRia 选择器：处理 Dialog 结果回调和状态判定。

object ValreRiaSelector {

/**
 * 计算 pay fee 状态
 */
fun getValreRiaStatus(
    valreRiaBean: ValreRiaBean?,
    estimateGasFee: BigDecimal?,
    input: BigDecimal,
    balanceItem: BalanceItem
): Int {
    // Recomputes the selected valreria from the current fee and input before any check reads
    // selectValreRia. This is skipped when the bean is null.
    valreRiaBean?.computeSelectValreRiaBean(estimateGasFee, input)

    val quantity = balanceItem.quantity
    // The order sets priority. Input above the balance gives 3 even when the fee or bean is
    // missing. A missing fee (1) outranks an invalid bean (2). 0 only when a valreria is
    // selected.
    return when {
        input > quantity -> 3

        estimateGasFee == null -> 1

        valreRiaBean == null || !valreRiaBean.isValid() -> 2

        valreRiaBean.selectValreRia == null -> {
            when {
                // No selection: 6 if the user chose nothing, 5 if the user's choice matches the
                // sent token, 4 otherwise.
                valreRiaBean.getUserSelectValreRia() == null -> 6
                valreRiaBean.getUserSelectValreRia().matchesToken(
                    balanceItem.tokenAddress
                ) -> 5

                else -> 4
            }
        }

        else -> 0
    }

}

/**
 * 显示 ValreRia 选择 Dialog
 */
fun showValreRiaDialog(
    context: Context,
    chainName: String,
    input: BigDecimal,
    gasFee: BigDecimal,
    tokenAddress: String,
    valreRiaBean: ValreRiaBean?,
    enableUseGasTokenPayGas: Boolean,
    onUpdate: (ValreRiaBean) -> Unit,
    onSelect: (ValreRiaBean) -> Unit
) {
    // A null bean becomes a fresh one. Both dialog callbacks mutate and return this same instance,
    // so callers get it only through onUpdate or onSelect.
    val bean = valreRiaBean ?: ValreRiaBean()
    val dialog = GasFeePayTokenDialog(
        context,
        chainName,
        input,
        gasFee,
        tokenAddress,
        enableUseGasTokenPayGas,
        { list -> onMinListUpdated(bean, gasFee, input, onUpdate, list) },
        { min, selected ->
            applyUserSelection(bean, gasFee, input, onSelect, min, selected)
        }
    )
    dialog.show()
}

private fun onMinListUpdated(
    bean: ValreRiaBean,
    estimateGasFee: BigDecimal,
    sendAmount: BigDecimal,
    onMinListUpdate: (ValreRiaBean) -> Unit,
    list: ValreRiaMinListBean
) {
    // The data must be replaced before recomputing, so the callback sees a selection based on the
    // new list.
    bean.updateMinListBean(list)
    bean.computeSelectValreRiaBean(estimateGasFee, sendAmount)
    onMinListUpdate(bean)
}

private fun applyUserSelection(
    bean: ValreRiaBean,
    estimateGasFee: BigDecimal,
    sendAmount: BigDecimal,
    onUserSelect: (ValreRiaBean) -> Unit,
    list: ValreRiaMinListBean,
    selected: ValreRiaItemBean
) {
    // The user's choice is stored first so the recompute can use it.
    bean.updateDataFromUser(list, selected)
    bean.computeSelectValreRiaBean(estimateGasFee, sendAmount)
    onUserSelect(bean)
}
}
