// Stands in for Compose UI's Android composition locals (androidx.compose.ui.platform,
// AndroidCompositionLocals.android.kt), which the desktop Compose artifacts do not carry.
// The host that sets content provides them; reading one that was not provided fails as on Android.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    compositionLocalOf { noLocalProvidedFor("LocalConfiguration") }

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalContext") }

val LocalResources: ProvidableCompositionLocal<Resources> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalResources") }

val LocalView: ProvidableCompositionLocal<View> =
    staticCompositionLocalOf { noLocalProvidedFor("LocalView") }

private fun noLocalProvidedFor(name: String): Nothing {
    error("CompositionLocal $name not present")
}
