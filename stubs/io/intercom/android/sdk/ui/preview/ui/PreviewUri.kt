// Stands in for the Intercom SDK's PreviewUri (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object PreviewUriKt {
    @JvmStatic
    fun h(modifier: Modifier?, contentScale: androidx.compose.ui.layout.ContentScale?, file: io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, file?.name ?: "", composer)
}
