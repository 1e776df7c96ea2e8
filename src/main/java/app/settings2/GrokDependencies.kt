package app.settings2

import app.auth.service.AuthServiceImpl
import app.context.MainContext
import app.inject.ControllerProvider

/**
 * Holds the auth service, the main context and five ControllerProvider slots. All five share one
 * type, so providers passed in the wrong order still compile.
 */
class GrokDependencies(
    private val authService: AuthServiceImpl,
    private val credentialsRepository: ControllerProvider,
    private val sessionCookieStorage: ControllerProvider,
    private val grokAnalytics: ControllerProvider,
    private val grokConfig: ControllerProvider,
    private val mainContext: MainContext,
    private val grokMfaDateFormatter: ControllerProvider,
) {
    // Stores the settings providers in the same slots as the primary constructor.
    constructor(
        grokConfig: ControllerProvider,
        authService: AuthServiceImpl,
        grokAnalytics: ControllerProvider,
        credentialsRepository: ControllerProvider,
        userProfileRepository: ControllerProvider,
        grokSettings: ControllerProvider,
        mainContext: MainContext,
    ) : this(
        authService,
        grokConfig,
        grokAnalytics,
        credentialsRepository,
        userProfileRepository,
        mainContext,
        grokSettings,
    )
}
