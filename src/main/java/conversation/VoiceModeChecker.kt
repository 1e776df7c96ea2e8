/*
 * Decides whether a voice-mode request proceeds: an inactive voice state redirects, a null or
 * false start check hands off to the sidebar, and only an allowed start drops input focus.
 */
package conversation

import kotlinx.coroutines.flow.update
import navigation.deeplink.GrokDeepLink as DeepLink
import app.grok.voice.VoiceState as VoiceModeState

class VoiceModeChecker(
    private val owner: ConversationComponent,
    private val request: VoiceModeRequest,
) {
    suspend operator fun invoke() {
        with(owner){
            // A value that is null or not a VoiceModeState skips this check; only an inactive
            // voice state redirects and stops.
            when (val voiceModeState = conversationFlow.value as? VoiceModeState?) {
                null -> {}
                else ->
                    if (!voiceModeState.isActive) {
                        outputs.onRedirect(DeepLink.VoiceMode)
                        return
                    }
            }
            val canGoVoice = settings.canStartVoice()
            when {
                // Both the null and the false branches return, so only true reaches the unfocus
                // steps.
                canGoVoice == null -> { // stop invocation here
                    sidebarState.send(GrokVoiceConfig(request))
                    return
                }
                !canGoVoice -> {
                    sidebarState.send(GrokVoiceController)
                    return
                }
            }
            state.update { it.copy(isInputFocused = false) }
            getInputState().clearFocus()
        }
    }
}
