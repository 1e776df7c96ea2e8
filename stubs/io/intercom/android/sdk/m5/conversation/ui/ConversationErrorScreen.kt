// Stands in for the Intercom SDK's ConversationErrorScreen (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.conversation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object ConversationErrorScreenKt {
    @JvmStatic
    fun b(state: io.intercom.android.sdk.m5.conversation.states.ConversationUiState.Error?, onRetry: (() -> Any?)?, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, state?.message ?: "", composer)
}
