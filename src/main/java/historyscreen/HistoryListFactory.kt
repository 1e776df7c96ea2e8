package historyscreen

import historylist.HistoryListDependencies

/** Creates the history list's components from the user graph's history bindings. */
class HistoryListFactory(@JvmField val dependencies: HistoryListDependencies)
