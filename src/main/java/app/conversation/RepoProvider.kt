/*
 * Supplies repositories to injection. Each get() call asks every wrapped Provider for its current
 * instance and builds a new repository from them, so nothing is cached here. Params builds a
 * MediaGrokHistoryRepo, and Params2 builds a SettingsRepo.
 */
package app.conversation

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import app.grok.ClientProvider
import settings.stack.SettingsRepo
import javax.inject.Provider

class Params(
	private val api: Provider<ClientProvider>,
	private val grokAnalytics: Provider<Analytics>,
	private val authInitialisationUseCase: Provider<CoroutineContextHolder>,
	private val dateFormatter: Provider<DateFormatter>,
) : Provider<MediaGrokHistoryRepo> {

	override fun get(): MediaGrokHistoryRepo = MediaGrokHistoryRepo(
		api = api.get(),
		grokAnalytics = grokAnalytics.get(),
		authInitialisationUseCase = authInitialisationUseCase.get(),
		dateFormatter = dateFormatter.get(),
	)
}

/**
 * Arguments pass through by name, so each wrapped provider's type must match the SettingsRepo
 * parameter of the same name.
 */
class Params2(
	private val authInitialisationUseCase: Provider<CoroutineContextHolder>,
	private val grpcService: Provider<ClientProvider>,
	private val grokConfig: Provider<BillingOptions>,
	private val grpcAnalytics: Provider<Analytics>,
) : Provider<SettingsRepo> {

	override fun get(): SettingsRepo = SettingsRepo(
		authInitialisationUseCase = authInitialisationUseCase.get(),
		grpcService = grpcService.get(),
		grokConfig = grokConfig.get(),
		grpcAnalytics = grpcAnalytics.get(),
	)
}
