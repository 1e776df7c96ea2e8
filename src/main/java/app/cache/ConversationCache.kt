package app.cache

import app.data.ConversationId

/**
 * The last loaded conversations, newest last, at most [maxSize]; the oldest is dropped when a new
 * one is recorded. A conversation is removed when it changes (a new response, a history update).
 */
class ConversationCache(private val maxSize: Int) {
    private val entries = LinkedHashMap<ConversationId, Any>()

    @Synchronized
    fun record(id: ConversationId, value: Any) {
        entries.remove(id)
        entries[id] = value
        while (entries.size > maxSize) entries.remove(entries.keys.first())
    }

    @Synchronized
    fun remove(id: ConversationId): Any? = entries.remove(id)

    @Synchronized
    fun clear() = entries.clear()

    @Synchronized
    operator fun get(id: ConversationId): Any? = entries[id]
}
