package app.core

/**
 * A navigation graph: a destination that holds other destinations by id and starts at one of them
 * (keyedLookup.key).
 */
open class ElementSequence(navigator: Navigator) : Destination(navigator) {
    val keyedLookup: KeyedLookup = KeyedLookup()

    /** The graph's nodes by destination id, and the id of its start destination. */
    class KeyedLookup {
        var key: Int = 0
        val nodes: MutableMap<Int, Destination> = mutableMapOf()

        /** The node with this id, or null. */
        fun resolve(id: Int): Destination? = nodes[id]
    }
}
