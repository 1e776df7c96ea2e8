package app.conversation

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.chat.list.DateFormatter
import app.grok.ClientProvider
import settings.stack.SettingsRepo

/**
 * Each get() resolves all four providers again and builds a new MediaGrokHistoryRepo.
 */
class Params(
	private val api: Be.a_2<ClientProvider>,
	private val grokAnalytics: Be.a_2<Analytics>,
	private val authInitialisationUseCase: Be.a_2<CoroutineContextHolder>,
	private val dateFormatter: Be.a_2<DateFormatter>,
) : Id.c_2<MediaGrokHistoryRepo> {

	override fun get(): MediaGrokHistoryRepo = MediaGrokHistoryRepo(
		api = api.get(),
		grokAnalytics = grokAnalytics.get(),
		authInitialisationUseCase = authInitialisationUseCase.get(),
		dateFormatter = dateFormatter.get(),
	)
}

/**
 * Each get() resolves all four providers again and builds a new SettingsRepo, so no instance is
 * shared between calls.
 */
class Params2(
	private val authInitialisationUseCase: Be.a_2<CoroutineContextHolder>,
	private val grpcService: Be.a_2<ClientProvider>,
	private val grokConfig: Be.a_2<BillingOptions>,
	private val grpcAnalytics: Be.a_2<Analytics>,
) : Id.c_2<SettingsRepo> {

	override fun get(): SettingsRepo = SettingsRepo(
		authInitialisationUseCase = authInitialisationUseCase.get(),
		grpcService = grpcService.get(),
		grokConfig = grokConfig.get(),
		grpcAnalytics = grpcAnalytics.get(),
	)
}
