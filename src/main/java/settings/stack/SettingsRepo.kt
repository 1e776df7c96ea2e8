package settings.stack

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.CoroutineContextHolder
import app.grok.ClientProvider

/** The settings screens' repository: the signed-in credentials holder, the service clients, config and analytics. */
class SettingsRepo(
    val authInitialisationUseCase: CoroutineContextHolder,
    val grpcService: ClientProvider,
    val grokConfig: BillingOptions,
    val grpcAnalytics: Analytics,
)
