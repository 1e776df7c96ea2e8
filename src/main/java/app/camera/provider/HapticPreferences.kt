/*
 * Answers whether button and Grok haptics are enabled from a Preferences DataStore built once at
 * construction. It runs in the given scope combined with the app context and uses a handler that
 * replaces a corrupted file. Each query suspends for the current snapshot and returns true when no
 * value is stored.
 */
package app.camera.provider

import app.prefs.PreferencesProvider as DataStoreFileProvider
import com.google.android.gms.internal.measurement.G1_2
import kotlinx.coroutines.CoroutineScope as A_2
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.first as q
import app.haptics.HapticSettingsSource
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.CoroutineContext

class HapticPreferences
  (
	appScope: CoroutineContext
	, dataStoreFile: DataStoreFileProvider
	, scope: A_2
) : HapticSettingsSource
  { val dataStore : DataStore<Preferences> = PreferenceDataStoreFactory.create(
				corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback(0))
				,scope = scope + appScope
				,produceFile = DataStoreFileProducer(dataStoreFile, 0)
			)
	override suspend fun isButtonHapticEnabled(): Boolean =
			dataStore
			.data
			.q ()
			.get (buttonHapticEnabledKey) ?: true
	override suspend fun isGrokHapticEnabled(): Boolean =
			dataStore
			.data
			.q ()
			.get (grokHapticEnabledKey) ?: true

	// The keys are shared at class level, so other readers of this store, such as FlowMapper's
	// theme case, use the same keys.
	companion object {
  @JvmField val grokHapticEnabledKey = G1_2.m ("grok_haptic_enabled");
  @JvmField val buttonHapticEnabledKey = G1_2.m ("button_haptic_enabled");
  @JvmField val themeVariantKey = G1_2.J ("theme_variant");

	}
}
