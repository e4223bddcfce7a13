package result

/**
 * Outcome of a request that carries no data: success or failure.
 */
interface ResultCallback {
    fun onSuccess()

    fun onFail()
}
