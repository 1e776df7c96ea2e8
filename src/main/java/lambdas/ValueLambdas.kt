package lambdas

/** Slot and stack transformers; kind 10 replaces whatever is shown with [value]. */
class ValueLambdas<T>(private val kind: Int, private val value: T) : (Any?) -> T {
    override fun invoke(current: Any?): T = value
}
