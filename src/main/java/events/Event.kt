package events

/** An event a handler may act on: its [name] and [properties]. */
class Event(@JvmField val name: String, @JvmField val properties: Map<String, Any?> = emptyMap())
