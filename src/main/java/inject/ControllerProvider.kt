package inject

/** A user-graph binding (a scoped one), as Dagger's own provider type. */
typealias ControllerProvider = dagger.internal.Provider<*>
