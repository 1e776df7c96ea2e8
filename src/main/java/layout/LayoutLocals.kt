package layout

/** Keys of the layout values a node reads through node.NodeLocals. */
object LayoutLocals {
    @JvmField val current: Any = "layout"
}
