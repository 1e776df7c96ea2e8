/*
 * Acts as a one-argument callback for the history root whose behaviour depends on kind: it either
 * opens a selected conversation or builds predictive-back parameters.
 */
package app.chat

import app.action.ActionBinding
import com.arkivanov.decompose.extensions.compose.stack.animation.predictiveback.PredictiveBackParams
import conversation.ConversationSelectedHandler
import kotlinx.coroutines.launch

class HistoryActionHandler(private val root: DefaultGrokHistoryRoot, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val binding = p0 as ActionBinding
                // Kind 0 expects the root's onConversationSelected to be a
                // ConversationSelectedHandler. The conversation opens in a coroutine in the view
                // model's scope, while invoke returns Unit at once.
                val handler = root.config.onConversationSelected as ConversationSelectedHandler
                val conversationId = binding.conversationId
                val viewModel = handler.viewModel
                viewModel.scope.launch { viewModel.openConversation(conversationId) }
                Unit
            }

            else -> {
                PredictiveBackParams(root.componentContext.backHandler, root::onBack, BackAnimatableSelector)
            }
        }
    }
}
