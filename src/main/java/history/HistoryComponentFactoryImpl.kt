package history

import conversation.FiveDependencies

/** The history component factory. */
class HistoryComponentFactoryImpl(@JvmField val dependencies: FiveDependencies)
