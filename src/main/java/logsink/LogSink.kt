package logsink

/** Where a logging interceptor writes each line. */
interface LogSink {
    fun log(message: String)
}
