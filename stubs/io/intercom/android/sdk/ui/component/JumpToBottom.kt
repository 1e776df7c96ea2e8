// Stands in for the Intercom SDK's JumpToBottom button (io.intercom.android:intercom-sdk, not served here):
// its label, shown as plain text; answers Unit.
package io.intercom.android.sdk.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object JumpToBottomKt {
    @JvmStatic
    fun a(modifier: Modifier, text: String, backgroundColor: Long, contentColor: Long, changed: Int, defaults: Int,
          composer: Composer, flags: Int): Any = showText(modifier, text, composer)
}
