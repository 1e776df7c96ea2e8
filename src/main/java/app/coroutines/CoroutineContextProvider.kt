package app.coroutines

/** A binding of one of the graph's coroutine contexts. */
typealias CoroutineContextProvider = dispatchers.DispatcherProvider
