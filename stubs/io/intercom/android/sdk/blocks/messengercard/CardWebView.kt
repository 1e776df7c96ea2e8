// Stands in for the Intercom SDK's CardWebView (io.intercom.android:intercom-sdk, not served here):
// the static event callback a card's event lambda calls; the stand-in handles no event.
package io.intercom.android.sdk.blocks.messengercard

import io.intercom.android.sdk.m5.data.IntercomEvent

class CardWebView {
    companion object {
        @JvmStatic
        fun a(view: CardWebView, event: IntercomEvent): Any? = Unit
    }
}
