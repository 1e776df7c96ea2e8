package mediarepository

import conversation.FiveDependencies

/** The media repository factory. */
class MainMediaRepositoryFactoryImpl(@JvmField val dependencies: FiveDependencies)
