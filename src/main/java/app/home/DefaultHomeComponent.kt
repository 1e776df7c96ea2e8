package app.home

import app.data.ConversationId
import app.grok.homeandhistory.Home
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import conversation.ConversationArgs
import conversation.ConversationComponentFactoryImpl
import conversation.ConversationOutputs
import kotlinx.serialization.Serializable

/**
 * The pager's home page: a stack of home pages, starting with the conversation page (built by the
 * user graph's conversation factory, on the chat link's conversation if the pager was started by one).
 */
class DefaultHomeComponent(
    componentContext: ComponentContext,
    val config: Home,
    private val conversationFactory: ConversationComponentFactoryImpl,
    private val outputs: ConversationOutputs,
) : HomeComponent, ComponentContext by componentContext {
    private val navigation = StackNavigation<HomePage>()

    val pages: Value<ChildStack<HomePage, Any>> = childStack(
        source = navigation,
        serializer = HomePage.serializer(),
        initialConfiguration = HomePage.Chat(config.initialConversationId?.value),
        key = "DefaultHomeStack",
        handleBackButton = true,
    ) { page, context ->
        when (page) {
            is HomePage.Chat -> ConversationChild(
                conversationFactory.create(context, ConversationArgs(page.conversationId?.let(::ConversationId)), outputs)
            )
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
