package app.duration

/** Relay topic a session or pairing talks on. */
@JvmInline
value class Topic(val value: String)
