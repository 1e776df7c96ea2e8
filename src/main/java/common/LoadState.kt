package common

/** A value being loaded: still loading, or loaded with [Success.data]. */
sealed interface LoadState<out T> {
    data object Loading : LoadState<Nothing>

    data class Success<T>(val data: T) : LoadState<T>
}
