/*
 * Function1 that works in one of two ways, chosen by size. With 0 it opens a conversation by id
 * through a DelayedLoadJob on the component's scope. With any other value it shifts a list,
 * dropping its first element and appending value.
 */
package app.grok.homeandhistory

import app.data.ConversationId
import kotlinx.coroutines.launch

internal class ConfigCallback(
    private val size: Int,
    private val value: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (size) {
            0 -> {
                val conversationId = (p1 as ConversationId).value
                val component = this.value as DefaultGrokHomeAndHistoryPagerComponent
                component.scope.launch {
                    DelayedLoadJob(component, conversationId).execute()
                }
                Unit
            }
            else -> {
                val p1 = p1 as List<*>
                // For example, [a, b, c] with value d gives [b, c, d]. An empty list gives [d].
                p1.drop(1) + this.value
            }
        }
    }
}
