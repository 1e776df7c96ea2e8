/*
 * Deletes a conversation via the repository while runPendingAction shows its row as pending.
 */
package app.grok.recentlydeleted

import app.data.ConversationId

fun RecentlyDeletedStore.deleteConversation(conversationId: ConversationId) =
    runPendingAction(conversationId) {
        dataSource.deleteConversation(conversationId)
    }
