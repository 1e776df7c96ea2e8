// Stands in for the Intercom SDK's Block (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.blocks.lib.models

class Block(val text: String = "")
