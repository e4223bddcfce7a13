package resend

/** The verification-code button: a send in flight, or the seconds left before it can resend. */
data class ResendState(val isSending: Boolean, val remainingSeconds: Int)
