package info

import deps.TwoDependencies

/** The task info component factory: the tasks repository and the main context. */
class InfoComponentFactoryImpl(@JvmField val dependencies: TwoDependencies)
