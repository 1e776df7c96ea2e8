package navstack

/** A callback that receives the source of an event. */
fun interface EventCallback : (String) -> Unit
