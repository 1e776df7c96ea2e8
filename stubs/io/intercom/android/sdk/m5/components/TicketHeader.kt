// Stands in for the Intercom SDK's TicketHeader (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object TicketHeaderKt {
    @JvmStatic
    fun d(modifier: Modifier?, title: String?, fontWeight: androidx.compose.ui.text.font.FontWeight?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, title ?: "", composer)
}
