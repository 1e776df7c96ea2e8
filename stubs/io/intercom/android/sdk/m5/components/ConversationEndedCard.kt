// Stands in for the Intercom SDK's ConversationEndedCard (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object ConversationEndedCardKt {
    @JvmStatic
    fun c(modifier: Modifier?, onClick: (() -> Any?)?, state: io.intercom.android.sdk.m5.conversation.states.ComposerState.ConversationEnded?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, state?.text ?: "", composer)
}
