package home

import deps.FourDependencies

/** The sidebar component factory: history, settings and task sheet factories and the credentials. */
class SidebarComponentFactoryImpl(@JvmField val dependencies: FourDependencies)
