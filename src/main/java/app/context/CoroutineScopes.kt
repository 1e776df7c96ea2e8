package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Coroutine builders called as plain functions. */
object CoroutineScopes {
    /**
     * Launches [block] in [scope] (coroutines' launch); a null context or start is the default,
     * [defaults] the caller's default-argument mask.
     */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int = 3,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Throws the scope's cancellation when it is no longer active. */
    @JvmStatic
    fun ensureActive(scope: CoroutineScope) = scope.ensureActive()

    /** A deferred completed by hand. */
    @JvmStatic
    fun <T> completableDeferred(): CompletableDeferred<T> = CompletableDeferred()
}
