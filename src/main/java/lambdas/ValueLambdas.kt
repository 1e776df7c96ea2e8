package lambdas

/** A slot or stack transformer that answers [value] whatever the current configuration (kind 10: activate it). */
class ValueLambdas<T>(val kind: Int, private val value: T) : (T?) -> T? {
    override fun invoke(current: T?): T? = value
}
