// Stands in for the Intercom SDK's IntercomPushConversation (io.intercom.android:intercom-sdk, not
// served here): a conversation shown in a push notification.
package io.intercom.android.sdk.m5.push.ui

data class IntercomPushConversation(val conversationId: String)
