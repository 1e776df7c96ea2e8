// Stands in for the Intercom SDK's DayDivider row (io.intercom.android:intercom-sdk, not served here):
// shows its text.
package io.intercom.android.sdk.m5.conversation.ui.components.row

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object DayDividerKt {
    @JvmStatic
    fun b(modifier: Modifier, text: String, first: Int, second: Int, composer: Composer, changed: Int): Any =
        showText(modifier, text, composer)
}
