package historylist

import tasks.ThreeDependencies

/** The history list component factory. */
class HistoryListComponentFactoryImpl(@JvmField val dependencies: ThreeDependencies)
