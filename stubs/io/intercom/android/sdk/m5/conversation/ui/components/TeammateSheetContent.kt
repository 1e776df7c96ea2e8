// Stands in for the Intercom SDK's TeammateSheetContent (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object TeammateSheetContentKt {
    @JvmStatic
    fun b(modifier: Modifier?, title: String?, state: io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, title ?: "", composer)
}
