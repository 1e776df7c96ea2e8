package handlerconfig

/** The handlers that are registered. */
class Registry {
    @JvmField val handlers: MutableList<Any> = ArrayList()
}
