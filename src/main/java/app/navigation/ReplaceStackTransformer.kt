package app.navigation

/** A stack navigation that replaces the whole stack with [configs]. */
class ReplaceStackTransformer<C : Any>(private val kind: Int, private val configs: Array<C>) : (List<C>) -> List<C> {
    override fun invoke(stack: List<C>): List<C> = configs.toList()
}
