package app.component

import javax.inject.Provider

/** Hands a bound component factory on to the factory that builds children with it. */
class DelegatingFactory(@JvmField val scope: Provider<*>)
