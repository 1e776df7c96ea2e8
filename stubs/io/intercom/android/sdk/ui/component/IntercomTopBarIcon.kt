// Stands in for the Intercom SDK's IntercomTopBarIcon (io.intercom.android:intercom-sdk, not served
// here): the top bar's navigation icon, by its drawable and description.
package io.intercom.android.sdk.ui.component

class IntercomTopBarIcon(@JvmField val icon: Int = 0, @JvmField val contentDescription: String? = null)
