// Stands in for the Intercom SDK's TicketsScreen (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object TicketsScreenKt {
    @JvmStatic
    fun a(content: io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.Content?, padding: androidx.compose.foundation.layout.PaddingValues?, onClick: Function1<*, *>?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(Modifier, content?.title ?: "", composer)
}
