package node

/** Reads a local value at a node. */
object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: LocalNode, local: Any): Any? = node.locals[local]
}
