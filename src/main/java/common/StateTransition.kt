package common

/** A pending change of [from] by [transform]. */
class StateTransition(
    @JvmField val from: NavigationState,
    @JvmField val transform: Function2<Any?, Any?, Any?>,
)
