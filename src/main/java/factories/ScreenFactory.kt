package factories

import modules.DataMissingState

/** The activity graph's module instance (kind is the graph's module index); it binds nothing itself. */
class ScreenFactory(@JvmField val kind: Int) : DataMissingState()
