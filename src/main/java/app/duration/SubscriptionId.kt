package app.duration

/** The id the relay gives a subscription. */
@JvmInline
value class SubscriptionId(val id: String)
