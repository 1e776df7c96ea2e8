package app.common

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The empty app-scope context (coroutines' EmptyCoroutineContext). */
object EmptyAppScope : AppScope, CoroutineContext by EmptyCoroutineContext {
    @JvmField val instance: EmptyAppScope = this
}
