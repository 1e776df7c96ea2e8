package app.node

/** An action run on a node. */
fun interface NodeAction {
    fun run()
}
