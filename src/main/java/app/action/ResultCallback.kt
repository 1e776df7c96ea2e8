package app.action

/**
 * The completion callback of a stack navigation; kind names the navigation it completes. The new
 * and the old stack are not needed by any of them.
 */
class ResultCallback(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(newStack: Any?, oldStack: Any?): Any? = Unit
}
