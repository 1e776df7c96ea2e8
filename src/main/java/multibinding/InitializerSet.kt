package multibinding

/** The activity graph's initializers, as the multibound set holds them. */
class InitializerSet(@JvmField val initializers: Set<*>)
