// Stands in for the Intercom SDK's InAppNotificationCard (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.notification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object InAppNotificationCardKt {
    @JvmStatic
    fun d(title: String?, body: String?, avatarUrl: String?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(Modifier, body ?: "", composer)
}
