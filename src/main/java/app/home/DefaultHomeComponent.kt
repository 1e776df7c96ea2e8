package app.home

import app.chat2.ChatController
import app.data.ConversationId
import app.grok.homeandhistory.Home
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import javax.inject.Provider
import kotlinx.serialization.Serializable

/**
 * The pager's home page: a stack of home pages, starting with the conversation (the chat link's
 * one, opened at once, if the pager was started by one).
 */
class DefaultHomeComponent(
    componentContext: ComponentContext,
    val config: Home,
    private val chatController: Provider<*>,
) : HomeComponent, ComponentContext by componentContext {
    private val navigation = StackNavigation<HomePage>()

    val pages: Value<ChildStack<HomePage, Any>> = childStack(
        source = navigation,
        serializer = HomePage.serializer(),
        initialConfiguration = HomePage.Chat(config.initialConversationId?.value),
        key = "DefaultHomeStack",
        handleBackButton = true,
    ) { page, _ ->
        when (page) {
            is HomePage.Chat -> ConversationChild(HomeConversation(chatController.get() as ChatController)).also { child ->
                page.conversationId?.let { child.component.openConversation(ConversationId(it), false) }
            }
        }
    }
}

/** A page of the home stack. */
@Serializable
sealed interface HomePage {
    /** The conversation, opened on [conversationId] if given. */
    @Serializable
    data class Chat(val conversationId: String?) : HomePage
}
