package taskdetail

import tasks.ThreeDependencies

/** The task detail component factory. */
class TaskDetailComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies)
