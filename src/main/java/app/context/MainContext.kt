package app.context

/** The coroutine context the app's components run their work in. */
typealias MainContext = kotlin.coroutines.CoroutineContext
