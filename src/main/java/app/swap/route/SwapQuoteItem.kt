/*
 * A swap quote plus mutable expanded and selected flags that are read on every bind.
 */
package app.swap.route

import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean

class SwapQuoteItem(val bean: SwapQuoteBean, var expanded: Boolean = false, var selected: Boolean = false)
