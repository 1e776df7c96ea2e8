/*
 * Immutable snapshot of the settings screen; the component only ever replaces it whole through
 * copy, so each update yields a new value, and a StateFlow skips values equal to the current one.
 */
package app.settings2

import app.profile.data.FeedItem as UserProfileData
import app.settings2.SubscriptionStatus as SettingsItem
import app.theme.ThemeMode

data class GrokSettingsState(
    val themeVariant: ThemeMode?,
    val userProfileData: UserProfileData?,
    val subscriptionStatus: SettingsItem?,
    val isTestSubscriptionsEnabled: Boolean,
    val supportEnabled: Boolean,
    val reportEnabled: Boolean,
    val isGrokHapticEnabled: Boolean,
    val isButtonHapticEnabled: Boolean,
    val isEditProfileEnabled: Boolean,
    val isSubscriptionUpsellEnabled: Boolean,
)
