package conversation

import app.grok.voice.ConnectionState
import app.grok.voice.VoiceState
import kotlinx.coroutines.channels.Channel

/** What the voice button asks for: the conversation event that asked, replayed once the age check passes. */
typealias VoiceModeRequest = ConversationEvent

/** The conversation page, under the name its voice jobs (RefreshCoroutine) run in. */
typealias ChatViewModel = ConversationComponent

/** An event of the conversation page, as the age sheet's job replays it. */
typealias ChatEvent = ConversationEvent

/** The voice-unavailable sheet. */
typealias VoiceController = GrokVoiceController

/** Whether a voice session runs (connected). */
val VoiceState.isActive: Boolean get() = connectionState == ConnectionState.Connected

/** The conversation input's focus, as the page asks its screen to change it. */
class InputFocus(private val effects: Channel<ConversationEffect>) {
    /** Asks the screen to drop the input's focus; dropped when no screen collects the effects. */
    fun clearFocus() {
        effects.trySend(ConversationEffect.ClearInputFocus)
    }
}
