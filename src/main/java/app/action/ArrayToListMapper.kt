package app.action

/**
 * A stack transformer that replaces the whole stack with the given entries, whatever the old
 * stack held. kind is kept for the callers that pass one; every kind does the same.
 */
class ArrayToListMapper<C : Any>(private val kind: Int, private val entries: Array<C>) : (List<C>) -> List<C> {
    override fun invoke(stack: List<C>): List<C> = entries.toList()
}
