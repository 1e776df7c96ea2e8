package app.concurrency

/** The binding of the computation coroutine context. */
typealias ComputationContextProvider = dispatchers.DispatcherProvider
