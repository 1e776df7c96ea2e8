// Stands in for the Intercom SDK's Avatar model (io.intercom.android:intercom-sdk, not served here):
// a person's picture address and initials.
package io.intercom.android.sdk.models

class Avatar(@JvmField val imageUrl: String = "", @JvmField val initials: String = "")
