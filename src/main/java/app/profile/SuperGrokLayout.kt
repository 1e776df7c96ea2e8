// Inferred from its one reader, app.callbacks.StateSetterFunction kind 1: the SuperGrok plan feature list it
// fills is a lazy list (LazyListScope items, one under another), so it lays out one column.
package app.profile

/** The SuperGrok plan feature list's layout. */
object SuperGrokLayout {
    /** A lazy column: one item a row. */
    @JvmField val columnCount: Int = 1
}
