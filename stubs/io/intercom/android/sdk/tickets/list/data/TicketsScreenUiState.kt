// Stands in for the Intercom SDK's TicketsScreenUiState (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.tickets.list.data

sealed class TicketsScreenUiState {
    class Content(val title: String = "") : TicketsScreenUiState()
}
