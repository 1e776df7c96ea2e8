package app.camera.provider

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.prefs.PreferencesProvider as DataStoreFileProvider
import com.google.android.gms.internal.measurement.G1_2
import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import app.haptics.HapticSettingsSource
import kotlin.coroutines.CoroutineContext

class HapticPreferences
  (
	appScope: CoroutineContext
	, dataStoreFile: DataStoreFileProvider
	, scope: A_2
) : HapticSettingsSource
  { val dataStore : DataStore<Preferences> = PreferenceDataStoreFactory.create(
				ReplaceFileCorruptionHandler(CorruptionFallback(0))
				,scope + appScope
				,DataStoreFileProducer(dataStoreFile, 0)
			)
	// An unset key counts as enabled, so button haptics stay on until explicitly turned off.
	override suspend fun isButtonHapticEnabled(): Boolean =
			dataStore
			.data
			.first()[buttonHapticEnabledKey] ?: true
	// Same default as button haptics: unset means enabled.
	override suspend fun isGrokHapticEnabled(): Boolean =
			dataStore
			.data
			.first()[grokHapticEnabledKey] ?: true

	companion object {
  @JvmField val grokHapticEnabledKey = G1_2.m ("grok_haptic_enabled");
  @JvmField val buttonHapticEnabledKey = G1_2.m ("button_haptic_enabled");
  @JvmField val themeVariantKey = G1_2.J ("theme_variant");

	}
}
