// Stands in for the Intercom SDK's ticket detail content (io.intercom.android:intercom-sdk, not served
// here): the alpha its merged supplier answers; the SDK's own values are not known, so content shows
// at full alpha whether or not it is enabled.
package io.intercom.android.sdk.tickets

object TicketDetailContentKt {
    @JvmStatic
    fun c(enabled: Boolean): Any = 1.0f
}
