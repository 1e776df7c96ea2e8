/*
 * Builds the root's login component from the login factory's source, fetching the provider-held
 * dependencies with get() and casting each to the type LoginComponent takes.
 */
package app.action

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.login.ItemListHolder
import app.login.LoginComponent
import app.login.LoginFormState
import app.login.SessionState
import app.nav.model.HistoryViewModel
import app.otp.AppCacheHolder
import com.arkivanov.decompose.ComponentContext
import credentials.CredentialsRepository

/** The root's login child: builds the login component from the login factory's dependencies. */
class ChatViewModel(private val factory: SessionState) {
    /**
     * Nothing is cached: each call reads factory.source again and builds a new LoginComponent.
     */
    fun create(componentContext: ComponentContext, args: HistoryViewModel, onFinished: ItemListHolder): LoginComponent {
        val dependencies = factory.source
        // A provider that hands out an object of another type fails here with a
        // ClassCastException.
        return LoginComponent(
            componentContext,
            args,
            onFinished,
            dependencies.authService,
            dependencies.credentialsRepository.get() as CredentialsRepository,
            dependencies.sessionCookieStorage.get() as LoginFormState,
            dependencies.grokAnalytics.get() as Analytics,
            dependencies.grokConfig.get() as BillingOptions,
            dependencies.mainContext,
            dependencies.grokMfaDateFormatter.get() as AppCacheHolder,
        )
    }
}
