/*
 * Receives a new and an old stack and casts both to List for every id, so null or non-list
 * arguments throw. Only id 0 also reads both sizes through checkLists, and the result is always
 * Unit.
 */
package conversation

import conversation.StackChecks as AnyFieldFormatter

class StackPairHandler(private val id: Int) : (Any?, Any?) -> Any? {
    override fun invoke(newStack: Any?, oldStack: Any?): Unit {
        when (id) {
            0 -> {
                AnyFieldFormatter.checkLists(
                    newStack as List<*>, "newStack", 
                    oldStack as List<*>, "oldStack"
                )
            }
            1 -> {
                val newList = newStack as List<*>
                val oldList = oldStack as List<*>
            }
            2 -> {
                val newList = newStack as List<*>
                val oldList = oldStack as List<*>
            }
            else -> {
                val newList = newStack as List<*>
                val oldList = oldStack as List<*>
            }
        }
    }
}
