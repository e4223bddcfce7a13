package com.selnenor.pulse.ui.social.wallet.event

/**
 * Posted on the EventBus once a token transfer went through, so the screens of the send flow
 * close.
 */
class SendTokenSuccessEvent
