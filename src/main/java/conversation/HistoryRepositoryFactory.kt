package conversation

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import app.conversation.Params
import app.conversation.Params2
import app.grok.ClientProvider
import javax.inject.Provider

/**
 * The user's history repositories: kind 0 the media history (MediaGrokHistoryRepo, through
 * Params), kind 1 the settings repository (SettingsRepo, through Params2). Each get() builds a new
 * one from the bindings.
 */
@Suppress("UNCHECKED_CAST")
class HistoryRepositoryFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val kind: Int,
) : Provider<Any> {
    override fun get(): Any =
        when (kind) {
            // grokGrpcService, grokAnalytics, authInitialisationUseCase, dateFormatter
            0 -> Params(
                first as Provider<ClientProvider>,
                second as Provider<Analytics>,
                third as Provider<CoroutineContextHolder>,
                fourth as Provider<DateFormatter>,
            ).get()
            // authInitialisationUseCase, grokGrpcService, grokConfig, grokAnalytics
            else -> Params2(
                first as Provider<CoroutineContextHolder>,
                second as Provider<ClientProvider>,
                third as Provider<BillingOptions>,
                fourth as Provider<Analytics>,
            ).get()
        }
}
