package app.history

/** Slot transformers of the history screen's slots: each dismisses the slot's child. */
object HistoryFilterKeys {
    @JvmField val FIRST: (Any?) -> Any? = { null }
    @JvmField val SECOND: (Any?) -> Any? = { null }
}
