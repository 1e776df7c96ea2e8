// Stands in for the Intercom SDK's IntercomTopBar (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit.
package io.intercom.android.sdk.ui.component

object IntercomTopBarKt {
    @JvmStatic
    fun a(action: () -> Any?): Any {
        action()
        return Unit
    }
}
