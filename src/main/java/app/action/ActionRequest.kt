package app.action

/**
 * A stack transformer that pushes [configuration] on top of the stack. kind is kept for the
 * callers that pass one; every kind does the same.
 */
class ActionRequest(private val configuration: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = (p1 as List<*>) + configuration
}

/** The push transformers InitAction builds for image feed configurations. */
typealias ImageFeedInput = ActionRequest
