package app.coroutines

/** The context a component's work runs in (the user graph's main context). */
typealias WorkContext = kotlin.coroutines.CoroutineContext
