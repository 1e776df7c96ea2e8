package node

/** A node that holds the local values of the tree it is attached to. */
interface LocalNode {
    val locals: Map<Any, Any?>
}
