package homeui

import home.HomeDependencies

/** The home component factory. */
class HomeComponentFactoryImpl(@JvmField val dependencies: HomeDependencies)
