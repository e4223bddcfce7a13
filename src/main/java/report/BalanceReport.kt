package report

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import logging.ErrorLogger

/** Logs that this balance item is missing or has no decimals. */
fun BalanceItem?.reportMissing() = ErrorLogger.logError(this)
