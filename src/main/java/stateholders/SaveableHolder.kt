package stateholders

import saveable.SaveableRegistry
import saveable.SaverConfig

/** Holds the saved states of several screens under one registry. */
class SaveableHolder(
    @JvmField val registry: SaveableRegistry,
    @JvmField val savedStates: Map<Any?, Any?>,
    @JvmField val config: SaverConfig,
)
