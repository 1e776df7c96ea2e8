// Stands in for the Intercom SDK's ChatFullNotification (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.notification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object ChatFullNotificationKt {
    @JvmStatic
    fun f(conversation: io.intercom.android.sdk.models.Conversation?, appConfig: io.intercom.android.sdk.identity.AppConfig?, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, appConfig?.name ?: "", composer)
}
