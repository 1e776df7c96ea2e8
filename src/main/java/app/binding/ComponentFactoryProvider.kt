package app.binding

/** The binding of the user component factory (IndexedFactory kind 1). */
typealias ComponentFactoryProvider = binding.IndexedFactory
