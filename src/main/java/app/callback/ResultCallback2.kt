package app.callback

/** Outcome of sending something, such as a verification code. */
interface ResultCallback2<T> {
    fun onSuccess()

    fun onFailure(msg: String)
}
