// Stands in for the Intercom SDK's IntercomCardStyle (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.ui.component

object IntercomCardStyle {
    class Style
}
