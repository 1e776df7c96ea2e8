package binding

import wiring.EightDependencies

/** The main (history pages) component factory. */
class MainComponentFactoryImpl(@JvmField val dependencies: EightDependencies)
