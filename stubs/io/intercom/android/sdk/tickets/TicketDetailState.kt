// Stands in for the Intercom SDK's TicketDetailState (io.intercom.android:intercom-sdk, not served here):
// the ticket screen's state, only passed through by the app.
package io.intercom.android.sdk.tickets

open class TicketDetailState
