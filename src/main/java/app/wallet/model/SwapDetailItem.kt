/*
 * Describes one label and value row of swap details, with optional copy text and colour.
 */
package app.wallet.model

data class SwapDetailItem(
    val label: String = "",
    val discount: String? = null,
    val networkIcon: String? = null,
    val value: String = "",
    val copyValue: String? = "",
    val needCopy: Boolean = false,
    val valueColor: Int? = null
)
