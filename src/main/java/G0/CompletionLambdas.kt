package G0

/** The completion callbacks of the overlay's slot navigation; kind 5 does nothing once the slot changed. */
class CompletionLambdas(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
    }
}
