// Stands in for the Intercom SDK's ComposerState (io.intercom.android:intercom-sdk, not served here):
// the model the app passes on, with the one text it shows.
package io.intercom.android.sdk.m5.conversation.states

sealed class ComposerState {
    class ConversationEnded(val text: String = "") : ComposerState()
}
