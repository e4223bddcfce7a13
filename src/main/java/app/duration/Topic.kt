package app.duration

/** A relay topic. */
@JvmInline
value class Topic(val value: String)
