/*
 * Acts as one callback whose behaviour is fixed by kind at construction: 0 tracks an analytics
 * event and opens photos, 1 loads a chat item's user message back into the input for editing, and
 * any other value redirects. Each branch casts the argument to the type it expects, so a
 * mismatched argument throws ClassCastException.
 */
package conversation

import app.analytics2.AnalyticsEvent
import kotlinx.coroutines.flow.update
import navigation.deeplink.GrokDeepLink as DeepLink
import navigation.deeplink.Imagine as PhotosDeepLink
import app.chat2.ChatUiItem

class ConversationHandler(
    private val owner: ConversationComponent,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0/*PHOTOS_OPENED*/ ->
                with(owner) {
                analyticsTracker.trackEvent(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                outputs.onOpenPhotos(p1 as PhotosDeepLink)
            }

            1/*EDIT_PROMPT*/ ->
                with(owner) {
                val item = p1 as ChatUiItem
                val userMessage = item.userMessage
                // A message with no parent response is edited in a fresh chat, created before the
                // query is restored.
                if (userMessage.parentResponseId == null) {
                    createNewChat(true)
                }
                state.update {
                    it.copy(
                        query = userMessage.message,
                        isInputFocused = true,
                        wasInputFocused = true,
                        editParentResponseId = userMessage.parentResponseId,
                    )
                }
            }

            else/*REDIRECT*/ -> with(owner) {
                outputs.onRedirect(p1 as DeepLink)
            }
        }
    }

}
