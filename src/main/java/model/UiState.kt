package model

/** A screen's state: its data, a load in progress (with optional progress data), or a failure. */
sealed class UiState<out T> {
    data class Success<T>(val value: T) : UiState<T>()
    data class Loading(val value: Any? = null) : UiState<Nothing>()
    data class Error(val value: Throwable) : UiState<Nothing>()
}
