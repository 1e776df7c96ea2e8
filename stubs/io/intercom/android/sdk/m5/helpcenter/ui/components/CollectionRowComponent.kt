// Stands in for the Intercom SDK's CollectionRowComponent (io.intercom.android:intercom-sdk, not served here):
// shows its text in a plain row, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.ui.showText

object CollectionRowComponentKt {
    @JvmStatic
    fun c(row: io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData?, onClick: Function1<*, *>?, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        showText(modifier ?: Modifier, row?.title ?: "", composer)
}
