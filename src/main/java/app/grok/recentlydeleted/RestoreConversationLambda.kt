/*
 * Restores a conversation via the repository; on success runPendingAction drops its row from the
 * list.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

fun RecentlyDeletedStore.restoreConversation(conversationId: ConversationId) =
    runPendingAction(conversationId) {
        dataSource.restoreConversation(conversationId)
    }
