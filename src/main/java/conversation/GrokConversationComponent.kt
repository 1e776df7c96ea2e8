package conversation

import app.chat2.ChatController
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import modelselector.ModelSelectorEvent
import modelselector.ModelSelectorState
import toolbar.ToolbarState
import voice.VoiceComponent

/** The conversation page: its chat child, toolbar, model selector, voice input and input state. */
interface GrokConversationComponent {
    val childStack: Value<ChildStack<ConversationConfig, Child>>
    val toolbarState: StateFlow<ToolbarState>
    val modelSelectorState: StateFlow<ModelSelectorState>
    val voice: VoiceComponent
    val effects: Flow<ConversationEffect>
    val state: StateFlow<ConversationState>

    fun startNewChatFromEvent()

    fun hideInput()

    fun restoreInput()

    fun onKeyboardVisibilityChanged(visible: Boolean)

    fun onEvent(event: ConversationEvent)

    fun onModelSelectorEvent(event: ModelSelectorEvent)

    fun onEventDelayed(delayMillis: Int, event: ConversationEvent)

    sealed interface Child {
        /** The chat, run by the page's one chat controller. */
        data class Chat(val controller: ChatController) : Child
    }
}

/** A one-time effect the conversation page asks its screen to show. */
interface ConversationEffect {
    /** Drop the input's focus (the keyboard closes), as voice starts. */
    data object ClearInputFocus : ConversationEffect
}

/** What the conversation page opens with: the conversation of a link or of history, if any. */
data class ConversationArgs(val initialConversationId: app.data.ConversationId?)

/** Where the conversation page leads out to. */
interface ConversationOutputs {
    fun showSettings()

    fun showTeamUpgrade(source: upgrade.UpgradeSource)

    fun showUpgradeForFeature(feature: String)

    fun claimProfile()

    /** Opens what [link] leads to (the voice screen, a conversation, login, ...). */
    fun onRedirect(link: navigation.deeplink.GrokDeepLink)

    /** Opens the photos: the image feed, for [link]'s action. */
    fun onOpenPhotos(link: navigation.deeplink.Imagine)
}
