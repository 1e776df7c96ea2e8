package app.util

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

/** Flow helpers the list screens share. */
object CommonUtils {
    /** [source] emitting a value only once [timeoutMillis] have passed without a newer one. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> debounce(source: Flow<T>, timeoutMillis: Long): Flow<T> = source.debounce(timeoutMillis)
}
