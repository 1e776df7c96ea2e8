package app.context

/** A provider of the coroutine context components run their work in. */
typealias ContextProvider = javax.inject.Provider<*>
