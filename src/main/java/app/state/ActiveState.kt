package app.state

/** Whether the holder's feature is switched on; see [ActiveStateHolder]. */
sealed class ActiveState {
    object Active : ActiveState()

    object Inactive : ActiveState()
}
