/*
 * Builds a new GrokConversationRepoImpl each time get() is called, resolving every dependency from
 * its provider and casting it to the type the repository expects. The coroutine scope comes from
 * the ContextProvider's instance, most services come from ControllerProvider.get(), the
 * TasksEnabledChecker comes from the parent ValueFactory, and the feature flags come from
 * FeatureFlagsFactory's shared instance. A provider holding the wrong type fails here with a
 * ClassCastException.
 */
package app.conversation2

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.conversation.HistoryEvents
import app.flags.FeatureFlagsFactory
import app.grok.ClientProvider
import app.grok.tasks.TasksEnabledChecker
import app.imagefeed.GrokModelRepo
import app.inject.ContextProvider
import app.inject.instance
import app.inject.ValueFactory
import app.provider.ControllerProvider
import kotlinx.coroutines.CoroutineScope

class GrokConversationRepoFactory(
    private val coroutineScope: ContextProvider,
    private val grokGrpcService: ControllerProvider,
    private val grokModelRepo: ControllerProvider,
    private val grokConfig: ControllerProvider,
    private val grokAnalytics: ControllerProvider,
    private val shareConversationRepo: ControllerProvider,
    private val authInitialisationUseCase: ControllerProvider,
    private val historyEvents: ControllerProvider,
    private val parentProvider: ValueFactory,
) : ValueFactory {
    /**
     * Each call yields a separate repository, and each repository's init launches its own update
     * collector on the scope.
     */
    override fun get(): Any = GrokConversationRepoImpl(
        coroutineScope = coroutineScope.instance as CoroutineScope,
        grokGrpcService = grokGrpcService.get() as ClientProvider,
        grokModelRepo = grokModelRepo.get() as GrokModelRepo,
        grokConfig = grokConfig.get() as BillingOptions,
        grokAnalytics = grokAnalytics.get() as Analytics,
        shareConversationRepo = shareConversationRepo.get() as ShareConversationRepo,
        authInitialisationUseCase = authInitialisationUseCase.get() as CoroutineContextHolder,
        historyEvents = historyEvents.get() as HistoryEvents,
        dataStore = parentProvider.get() as TasksEnabledChecker,
        featureFlags = FeatureFlagsFactory.instance.get(),
    )
}
