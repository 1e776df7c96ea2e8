// Stands in for the Intercom SDK's HomeItem (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit.
package io.intercom.android.sdk.m5.components

object HomeItemKt {
    @JvmStatic
    fun e(action: () -> Any?): Any {
        action()
        return Unit
    }
}
