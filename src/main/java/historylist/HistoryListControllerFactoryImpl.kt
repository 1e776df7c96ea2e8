package historylist

import app.state.GrokLoginDependencies

/** The history list controller factory: main context, history repository and date formatter. */
class HistoryListControllerFactoryImpl(@JvmField val dependencies: GrokLoginDependencies)
