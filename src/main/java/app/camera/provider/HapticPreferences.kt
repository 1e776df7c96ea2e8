package app.camera.provider

import M.DataStoreFileProvider
import com.google.android.gms.internal.measurement.G1_2
import app.context.A_2
import app.context.D_2
import app.flow2.q
import z0.HapticSettingsSource

class HapticPreferences
  (
	appScope: He.i_2
	, dataStoreFile: DataStoreFileProvider
	, scope: A_2
) : HapticSettingsSource
  { val dataStore : a5.d_2 = a5.e_2.a(
				kb.c_2(CorruptionFallback(0))
				,D_2.D(scope, appScope)
				,DataStoreFileProducer(dataStoreFile, 0)
				,2
			)
	// An unset key counts as enabled, so button haptics stay on until explicitly turned off.
	override suspend fun isButtonHapticEnabled(): Boolean =
			dataStore
			.a
			.a()
			.q ()
			.c (buttonHapticEnabledKey) ?: true
	// Same default as button haptics: unset means enabled.
	override suspend fun isGrokHapticEnabled(): Boolean =
			dataStore
			.a
			.a()
			.q ()
			.c (grokHapticEnabledKey) ?: true

	companion object {
  @JvmField val grokHapticEnabledKey = G1_2.m ("grok_haptic_enabled");
  @JvmField val buttonHapticEnabledKey = G1_2.m ("button_haptic_enabled");
  @JvmField val themeVariantKey = G1_2.J ("theme_variant");

	}
}
