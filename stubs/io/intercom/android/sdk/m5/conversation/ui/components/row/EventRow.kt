// Stands in for the Intercom SDK's EventRow (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.conversation.ui.components.row

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object EventRowKt {
    @JvmStatic
    fun b(modifier: Modifier?, text: String?, avatar: io.intercom.android.sdk.m5.components.avatar.AvatarWrapper?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, text ?: "", composer)
}
