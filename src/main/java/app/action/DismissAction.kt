package app.action

/**
 * A stack transformer that brings [configuration] to the top: entries of the same class are
 * removed and it is pushed. kind is kept for the callers that pass one; every kind does the same.
 */
class DismissAction(private val configuration: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any = (p1 as List<*>).filterNot { it!!::class == configuration::class } + configuration
}
