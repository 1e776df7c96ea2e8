package state

/** A module instance of the activity graph, chosen by kind; it binds nothing itself. */
class IndexedFactory(@JvmField val kind: Int)
