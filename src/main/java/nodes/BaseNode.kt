package nodes

/** A node of the UI tree; [attached] while it is in the tree. */
open class BaseNode {
    @JvmField var attached: Boolean = false
}
