// Stands in for the Intercom SDK's HomeHeader (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit.
package io.intercom.android.sdk.m5.home.ui.header

object HomeHeaderKt {
    @JvmStatic
    fun b(action: () -> Any?): Any {
        action()
        return Unit
    }
}
