package taskoverlay

import deps.TwoDependencies

/** The task overlay component factory: the info and task detail factories. */
class TaskOverlayComponentFactoryImpl(@JvmField val dependencies: TwoDependencies)
