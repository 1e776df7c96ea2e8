// Stands in for the Intercom SDK's StreamingPart (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.models

class StreamingPart(val text: String = "")
