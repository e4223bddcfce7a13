package nq

/** Posted on the event bus when the wallet's name changed. */
class WalletNameChangedEvent
