// Stands in for the Intercom SDK's HelpCenterScreen (io.intercom.android:intercom-sdk, not served here):
// draws nothing, and answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.m5.helpcenter.ui

import androidx.compose.runtime.Composer

object HelpCenterScreenKt {
    @JvmStatic
    fun a(viewModel: io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel?, collectionIds: List<*>?, onClose: (() -> Any?)?, changed: Int, defaults: Int, composer: Composer, flags: Int): Any = Unit
}
