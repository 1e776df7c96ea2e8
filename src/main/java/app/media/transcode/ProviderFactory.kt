/*
 * Each get() call builds a ScopeHolder when kind is 0, otherwise a ScopeProvider, from the context
 * ioContext yields at that call.
 */
package app.media.transcode

import app.media.transcode.ScopeHolder
import app.media.transcode.ScopeProvider
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

class ProviderFactory(
    val ioContext: Provider<CoroutineContext>,
    val kind: Int
) : Factory {
    override fun get(): Any =
        when (kind) {
            0 -> ScopeHolder(ioContext.get())
            else -> ScopeProvider(ioContext.get())
        }
}
