/*
 * The settings component's loaders, launched from its init: the subscription entry from the
 * signed-in credential, the theme from the settings store and the profile from the profile store.
 */
package app.settings2

import app.auth.ActiveAccount
import app.grok.UserCredential
import com.google.android.gms.internal.measurement.AccountChecks
import common.GrokHelpers
import kotlinx.coroutines.flow.update

/**
 * Keeps the subscription entry in step with the stored credential, as FeedCollector kind 7 does:
 * an account whose session is not active, or no signed-in user, shows none.
 */
internal suspend fun GrokComponent.loadData() {
    credentialsRepository.credentials.collect { credential ->
        val account = (credential as? UserCredential)?.let { AccountChecks.statusOf(it) } as? ActiveAccount
        _state.update { it.copy(subscriptionStatus = account?.let { GrokHelpers.getSubscriptionState(it) }) }
    }
}

/**
 * Keeps the theme entry in step with the theme stored by name in the settings store: the
 * component's theme loader (loadSubscriptionJob) feeds each name to ThemeVariantUpdater.
 */
internal suspend fun GrokComponent.observeTheme() = loadSubscriptionJob(this)

/** Keeps the profile entry in step with the profile last loaded. */
internal suspend fun GrokComponent.observeUserProfile() {
    billingClientWrapper.profileStore.state.collect { profile ->
        _state.update { it.copy(userProfileData = profile) }
    }
}
