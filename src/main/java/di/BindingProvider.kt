package di

/** A binding of the user graph: get() yields its object. */
typealias BindingProvider = javax.inject.Provider<*>
