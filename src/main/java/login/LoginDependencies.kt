package login

import app.auth.AnonAuthServiceImpl
import app.settings2.GrokDependencies
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * The login component factory's dependencies, from the graph's providers: the auth service and
 * the main context are taken from theirs, the rest stay providers.
 */
fun LoginDependencies(
    authService: Provider<*>,
    credentialsRepository: Provider<*>,
    sessionCookieStorage: Provider<*>,
    grokAnalytics: Provider<*>,
    grokConfig: Provider<*>,
    mainContext: Provider<*>,
    grokMfaDateFormatter: Provider<*>,
): GrokDependencies = GrokDependencies(
    authService.get() as AnonAuthServiceImpl,
    credentialsRepository,
    sessionCookieStorage,
    grokAnalytics,
    grokConfig,
    mainContext.get() as CoroutineContext,
    grokMfaDateFormatter,
)
