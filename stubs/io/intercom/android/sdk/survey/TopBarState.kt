// Stands in for the Intercom SDK's TopBarState (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.survey

class TopBarState(val title: String = "")
