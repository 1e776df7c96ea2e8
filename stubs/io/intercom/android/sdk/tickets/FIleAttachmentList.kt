// Stands in for the Intercom SDK's FIleAttachmentList (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.tickets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object FIleAttachmentListKt {
    @JvmStatic
    fun d(modifier: Modifier?, name: String?, fileType: io.intercom.android.sdk.models.FileType?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, name ?: "", composer)
}
