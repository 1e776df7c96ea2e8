/*
 * Suspending check that returns false when the loader reports Android pinned chats as enabled and
 * null otherwise. It never returns true.
 */
package app.chat.list

internal class PendingDeletionCheck(private val source: PinnedChatsFlagLoader) : suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? {
        return if (source.isAndroidPinnedChatsEnabled()) false else null
    }
}
