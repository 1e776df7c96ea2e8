package historylist

import app.state.GrokLoginDependencies

/** The history search's controller factory: main context, search repository and date formatter. */
class HistoryListControllerFactoryImpl(@JvmField val dependencies: GrokLoginDependencies)
