package app.search

/** The history screen's search bindings: the activity graph's history list component factory. */
typealias SearchDependencies = historylist.HistoryListComponentFactoryImpl
