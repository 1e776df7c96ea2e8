// Stands in for the Intercom SDK's IntercomCard (io.intercom.android:intercom-sdk, not served here):
// draws nothing, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object IntercomCardKt {
    @JvmStatic
    fun b(modifier: Modifier?, style: IntercomCardStyle.Style?, content: Function3<*, *, *, *>?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any = Unit
}
