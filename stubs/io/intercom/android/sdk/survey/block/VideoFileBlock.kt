// Stands in for the Intercom SDK's VideoFileBlock (io.intercom.android:intercom-sdk, not served here):
// draws nothing, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.survey.block

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object VideoFileBlockKt {
    @JvmStatic
    fun a(modifier: Modifier?, url: String?, thumbnailUrl: String?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any = Unit
}
