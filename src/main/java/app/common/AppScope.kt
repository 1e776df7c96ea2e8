package app.common

import kotlin.coroutines.CoroutineContext

/** The coroutine context of an app-level scope. */
interface AppScope : CoroutineContext
