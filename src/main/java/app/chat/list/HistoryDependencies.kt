package app.chat.list

/** The history screen's list bindings: the activity graph's main component factory. */
typealias HistoryDependencies = binding.MainComponentFactoryImpl
