// Stands in for the Intercom SDK's ConversationItem (io.intercom.android:intercom-sdk, not served here):
// the click handler the app hands it runs, and answers Unit.
package io.intercom.android.sdk.m5.components

object ConversationItemKt {
    @JvmStatic
    fun g(action: () -> Any?): Any {
        action()
        return Unit
    }
}
