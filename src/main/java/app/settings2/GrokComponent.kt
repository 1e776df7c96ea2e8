/*
 * Holds the settings screen's state and fills it from feature flags, haptic settings and
 * coroutines started at construction. Construction builds a scope from the supplied coroutine
 * context, launches every loader in it, subscribes a lifecycle handler and cancels the scope on
 * destroy. All loaders write into the shared _state, so the flag loader swaps in its copy with a
 * compareAndSet retry loop that keeps changes made by the others. The extra fields and getters
 * expose the same objects under other names.
 */
package app.settings2

import app.state.LifecycleEventHandler
import app.profile.data.BillingClientWrapper
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.auth.AnonAuthServiceImpl
import app.settings.ui.SettingsCallbacks as NavigationBinding
import app.haptics.HapticSettingsSource
import app.analytics2.Analytics
import app.theme.ThemeMode
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import credentials.CredentialsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GrokComponent internal constructor(
    componentContext: ComponentContext,
    internal val navigationBinding: NavigationBinding,
    billingOptions: BillingOptions,
    internal val anonAuthServiceImpl: AnonAuthServiceImpl,
    internal val billingClientWrapper: BillingClientWrapper,
    internal val credentialsRepository: CredentialsRepository,
    internal val analytics: Analytics,
    internal val haptics: HapticSettingsSource,
    appScope: CoroutineContext,
) : ComponentContext by componentContext {

    /**
     * Jobs launched here live until the lifecycle's destroy callback cancels this scope.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(appScope)
    /**
     * These are the starting values until the loaders finish: standard theme, no profile or
     * subscription, every flag off and both haptics on.
     */
    internal val _state: MutableStateFlow<GrokSettingsState> = MutableStateFlow(GrokSettingsState(
        themeVariant = ThemeMode.STANDARD,
        userProfileData = null,
        subscriptionStatus = null,
        isTestSubscriptionsEnabled = false,
        supportEnabled = false,
        reportEnabled = false,
        isGrokHapticEnabled = true,
        isButtonHapticEnabled = true,
        isEditProfileEnabled = false,
        isSubscriptionUpsellEnabled = false,
    ))
    /**
     * This is a read-only view for the UI; only holders of _state or its aliases can write.
     */
    val state: StateFlow<GrokSettingsState> = _state

    /** The names its jobs, its Java coroutines and the lifecycle handler reach these parts by. */
    @JvmField internal val scope: CoroutineScope = coroutineScope
    @JvmField internal val authStore: Analytics = analytics
    @JvmField internal val mutableState: MutableStateFlow<GrokSettingsState> = _state
    @JvmField internal val sessionStore: CredentialsRepository = credentialsRepository
    internal fun getMutableState(): MutableStateFlow<GrokSettingsState> = _state
    internal fun getProfileStore(): AnonAuthServiceImpl = anonAuthServiceImpl
    internal fun getAuthStore(): Analytics = analytics
    internal fun getSessionStore(): CredentialsRepository = credentialsRepository
    internal fun getSettingsStore(): NavigationBinding = navigationBinding
    internal fun getFeatureStore(): BillingClientWrapper = billingClientWrapper

    init {
        // The cancel hook is registered before any launch, so every coroutine below is bound to
        // the component's lifetime.
        componentContext.lifecycle.doOnDestroy { coroutineScope.cancel() }
        // Each resume reloads the current user (GrokResumeJob).
        componentContext.lifecycle.subscribe(LifecycleEventHandler(2, this))

        // Loads feature flags and haptic settings; the report entry is only offered without customer support.
        coroutineScope.launch {
            // These two flags are read once, outside the loop, so a retry reuses them.
            val support = billingOptions.getFlag(RateLimitFlag.CUSTOMER_SUPPORT_ENABLED)
            val editProfile = billingOptions.getFlag(RateLimitFlag.ANDROID_EDIT_PROFILE_ENABLED)
            while (true) {
                val currentState = _state.value
                // compareAndSet succeeds only if _state still equals the value read just above. On
                // failure the loop rebuilds the copy from the fresh value, keeping fields other
                // coroutines set. The haptic values and the report and upsell flags are evaluated
                // inside the copy, so they are re-read on each retry. With support true,
                // reportEnabled is false and the report flag is never queried.
                if (_state.compareAndSet(currentState, currentState.copy(
                        supportEnabled = support,
                        isGrokHapticEnabled = haptics.isGrokHapticEnabled(),
                        isButtonHapticEnabled = haptics.isButtonHapticEnabled(),
                        reportEnabled = if (support) false else billingOptions.getFlag(RateLimitFlag.ANDROID_REPORT_AN_ISSUE_ENABLED),
                        isEditProfileEnabled = editProfile,
                        isSubscriptionUpsellEnabled = billingOptions.getFlag(RateLimitFlag.ANDROID_SUPERGROK_SETTINGS_ENABLED)
                        ))) break
            }
        }
        // These are separate coroutines, so the loaders run concurrently with the flag loader, all
        // sharing _state.
        coroutineScope.launch { loadData() }
        coroutineScope.launch { observeTheme() }
        coroutineScope.launch { observeUserProfile() }
    }
}
