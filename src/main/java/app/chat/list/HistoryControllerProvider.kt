/*
 * Dagger-style factory that builds either a conversation controller or a media controller through
 * HistoryModule, depending on the variant. It resolves the source, events and main-immediate
 * context only when get is called.
 */
package app.chat.list

import app.di.HistoryModule
import dispatchers.DispatcherProvider as MainImmediateContextProvider
import app.conversation.HistoryEvents
import app.source.HistorySource
import dagger.internal.Provider as Factory
import javax.inject.Provider

// The variant selects which controller binding this factory provides.
class HistoryControllerProvider(
    private val source: Factory<*>,
    private val events: Provider<*>,
    private val mainImmediateContext: MainImmediateContextProvider,
    private val variant: Int,
) : Factory<Any> {
    /**
     * Variant 0 gives the conversation controller and any other value gives the media one. The
     * casts throw if the providers return other types.
     */
    override fun get(): Any {
        return when (variant) {
            0 -> HistoryModule.provideConversationController(
                source.get() as HistorySource,
                events.get() as HistoryEvents,
                mainImmediateContext.get(),
            )
            else -> HistoryModule.provideMediaController(
                source.get() as HistorySource,
                events.get() as HistoryEvents,
                mainImmediateContext.get(),
            )
        }
    }
}
