package conversation

import app.conversation.HistoryEvents
import javax.inject.Provider

/**
 * Builds the user's history event channel; one shared instance (INSTANCE) since it takes nothing.
 */
class EventsFactory private constructor() : Provider<Any> {
    override fun get(): Any = HistoryEvents()

    companion object {
        @JvmField
        val INSTANCE = EventsFactory()
    }
}
