package app.settings2

import app.auth.AnonAuthServiceImpl as AuthServiceImpl
import app.context.MainContext
import app.inject.ControllerProvider

/**
 * Holds the auth service, the main context and five ControllerProvider slots. All five share one
 * type, so providers passed in the wrong order still compile.
 */
class GrokDependencies(
    val authService: AuthServiceImpl,
    val credentialsRepository: ControllerProvider,
    val sessionCookieStorage: ControllerProvider,
    val grokAnalytics: ControllerProvider,
    val grokConfig: ControllerProvider,
    val mainContext: MainContext,
    val grokMfaDateFormatter: ControllerProvider,
) {
    // Stores each provider in the primary constructor's slot of its name; the profile repository
    // and the settings take the cookie-storage and date-formatter slots.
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
        credentialsRepository,
        userProfileRepository,
        grokAnalytics,
        grokConfig,
        mainContext,
        grokSettings,
    )
}
