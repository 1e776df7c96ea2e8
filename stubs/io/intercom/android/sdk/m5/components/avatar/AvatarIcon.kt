// Stands in for the Intercom SDK's AvatarIcon (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object AvatarIconKt {
    @JvmStatic
    fun m(modifier: Modifier?, avatar: AvatarWrapper?, shape: androidx.compose.ui.graphics.Shape?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, avatar?.initials ?: "", composer)
}
