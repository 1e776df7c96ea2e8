package changes

/** A change handler read from a state at the time it is built: calling it passes the new value on. */
class ChangeCallback(private val handler: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = handler(value)
}
