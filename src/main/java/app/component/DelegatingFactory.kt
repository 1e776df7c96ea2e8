package app.component

import dagger.internal.Factory

/** Hands a bound component factory on to the factory that builds children with it. */
class DelegatingFactory(@JvmField val scope: Factory<*>)
