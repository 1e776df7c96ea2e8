package tasks


/** The tasks component factory. */
class TasksComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies)
