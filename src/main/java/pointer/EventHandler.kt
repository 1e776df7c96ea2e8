package pointer

/** The node that feeds events to a gesture reader; [lastEvent] is the event read most recently. */
interface EventHandler {
    val lastEvent: PointerEvent
}
