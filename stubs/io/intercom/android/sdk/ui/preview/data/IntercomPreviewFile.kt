// Stands in for the Intercom SDK's IntercomPreviewFile (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.ui.preview.data

class IntercomPreviewFile(val name: String = "")
