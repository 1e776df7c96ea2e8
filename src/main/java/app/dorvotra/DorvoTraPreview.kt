/*
 * Renders DorvoTraContent for previews, each time with a ShareControllerImpl wrapping a fixed
 * state rather than a live component.
 */
package app.dorvotra

import androidx.compose.runtime.Composer
import app.chat2.AgentMessage
import app.chat2.ChatUiItem
import app.chat2.UserMessage
import app.sharedui.DorvoTraContent
import app.theme.SharedElementScope
import androidx.compose.animation.AnimatedVisibilityScope as PreviewVisibilityScope

// Preview content: 0 shows the error state, 1 the loading state, anything else a loaded conversation.
internal class DorvoTraPreview(private val kind: Int) :
    (SharedElementScope, PreviewVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: SharedElementScope, anime: PreviewVisibilityScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> DorvoTraContent(scope, ShareControllerImpl(ErrorState2), null, composer, changed and 0xe)
            1 -> DorvoTraContent(scope, ShareControllerImpl(LoadingState), null, composer, changed and 0xe)
            else -> {
                // Builds two identical user/agent exchanges with ids "0" and "1".
                val items = List(2) {
                    ChatUiItem(it.toString(), UserMessage(message = "Hello"), AgentMessage(message = "Hi there!"))
                }
                // The content state uses the conversation id "123", and isContinuing false, so the
                // continue action appears idle.
                DorvoTraContent(
                    scope,
                    ShareControllerImpl(ContentState2("123", items, false)),
                    null,
                    composer,
                    changed and 0xe
                )
            }
        }
    }

    companion object {
        /**
         * By the kinds above, Blank renders the error state, Filled the loading state and Multiple
         * the two-item conversation.
         */
        val Blank = DorvoTraPreview(0)
        val Filled = DorvoTraPreview(1)
        val Multiple = DorvoTraPreview(2)
    }

}
