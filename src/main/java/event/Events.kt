package event

import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossBridgesBean
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossExchangesBean

/** Posted when an activity of the app comes to the foreground. */
class ActivityResumedEvent

/** Posted when an activity of the app is stopped. */
class ActivityStoppedEvent

/** The bridge picker's result: the full list with each bridge's selection. */
class BridgesChangedEvent(val bridges: List<SwapCrossBridgesBean>)

/** The exchange picker's result: the full list with each exchange's selection. */
class ExchangesChangedEvent(val exchanges: List<SwapCrossExchangesBean>)

/** Asks the channel list to reload. */
class ChannelRefreshEvent(val refresh: Boolean)

/** The chat connection changed. */
class ConnectEvent(val connected: Boolean)

/** The stored wallet-connect data changed. */
class ConnectDataChangedEvent

/** A group's pinned state changed. */
class PinChangeEvent

/** A wallet change of the given [type] (1: smart wallet created). */
class WalletEvent(val type: Int)
