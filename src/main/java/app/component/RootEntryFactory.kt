package app.component

/** The activity graph's root entry: the root component factory, through its delegate. */
class RootEntryFactory(@JvmField val parent: DelegatingFactory)
