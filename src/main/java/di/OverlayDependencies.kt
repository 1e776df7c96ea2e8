package di

import javax.inject.Provider

/** The providers the task overlay factory reads its two dependency holders from. */
class OverlayDependencies(
    val contextProvider: Provider<*>,
    val stateStoreProvider: Provider<*>,
)
