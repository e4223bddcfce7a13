package app.duration

/** Id the relay gives a topic subscription. */
@JvmInline
value class SubscriptionId(val id: String)
