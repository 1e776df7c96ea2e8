package app.context

/** The dispatcher element of a coroutine context. */
typealias ContextElement = kotlinx.coroutines.CoroutineDispatcher
