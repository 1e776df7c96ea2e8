package app.nodes

/** The block a parser plugin builds; it collects the source positions of its lines. */
open class RootHandler {
    @JvmField val events: MutableList<NodeEvent> = ArrayList()

    open fun addEvent(event: NodeEvent) {
        events.add(event)
    }
}
