package imageaction

import wiring.EightDependencies

/** The image action handler factory. */
class ImageActionHandlerFactoryImpl(@JvmField val dependencies: EightDependencies)
