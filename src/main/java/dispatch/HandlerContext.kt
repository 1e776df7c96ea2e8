package dispatch

/** Where an event is being handled: the screen it came from, if any. */
class HandlerContext(@JvmField val screen: String? = null)
