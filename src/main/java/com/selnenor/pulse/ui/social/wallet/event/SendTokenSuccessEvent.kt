package com.selnenor.pulse.ui.social.wallet.event

/** Posted on the EventBus when a token transfer was sent, so the send flow's pages close. */
class SendTokenSuccessEvent
