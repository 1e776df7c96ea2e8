// Stands in for the Intercom SDK's IntercomNotificationHandler (io.intercom.android:intercom-sdk, not
// served here): b matches a pushed conversation against another by id.
package io.intercom.android.sdk.m5.push

import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation

object IntercomNotificationHandler {
    @JvmStatic
    fun b(conversation: IntercomPushConversation, other: IntercomPushConversation): Boolean =
        conversation.conversationId == other.conversationId
}
