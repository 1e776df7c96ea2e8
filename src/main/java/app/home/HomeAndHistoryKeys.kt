package app.home

/** Slot transformer of the home-and-history slot: dismisses its child. */
object HomeAndHistoryKeys {
    @JvmField val FIRST: (Any?) -> Any? = { null }
}
