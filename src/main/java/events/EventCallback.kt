package events

/** An event handler read from a state at the time it is built: calling it passes the event on. */
class EventCallback(private val handler: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? = handler(event)
}
