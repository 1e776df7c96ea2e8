package G0

/** A navigation's completion callback; kind 5 (the task overlay's) does nothing once the slot changed. */
class CompletionLambdas(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
