package app.context

import android.content.Context
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app's network repository: the application context, the app scope and the I/O context it
 * works in, and the session manager's binding.
 */
class ContextScopeHolder(
    val context: Context,
    val scope: CoroutineScope,
    val ioContext: CoroutineContext,
    val sessionManager: Provider<*>,
)
