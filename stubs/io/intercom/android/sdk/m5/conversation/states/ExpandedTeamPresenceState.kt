// Stands in for the Intercom SDK's ExpandedTeamPresenceState (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.m5.conversation.states

class ExpandedTeamPresenceState(val title: String = "")
