/*
 * Applies a theme choice in three steps: it logs an analytics event, writes the theme name to the
 * settings DataStore, and then updates the UI state.
 */
package app.settings2

import app.analytics2.AnalyticsEvent
import app.camera.provider.HapticPreferences as SettingsPreferences
import app.settingsstore.ThemeVariantUpdater
import app.theme.ThemeMode
import com.google.android.gms.internal.measurement.M1_2

internal suspend fun applyThemeJob(theme: ThemeMode?, viewModel: GrokComponent) {
    // A non-null theme becomes its enum constant name. A null theme becomes the literal string
    // "null", which is then used for both the event and the stored value.
    val themeName = if (theme != null) theme.name else "null"
    viewModel.getAuthStore().logEvent(AnalyticsEvent.THEME_VARIANT_CHANGED,
        mapOf("theme" to themeName))

    // The UI state below receives the ThemeMode itself, so for a null theme it holds null while
    // the store holds the text "null".
    M1_2.w((viewModel.haptics as SettingsPreferences).dataStore, ThemeVariantUpdater(themeName, null))
    viewModel.getMutableState().value = viewModel.getMutableState().value.copy(themeVariant = theme)
}
