package app.settings2

import androidx.compose.runtime.Composable

/** The trailing content of the sign-in and log-out rows; no file shows any, so they draw nothing. */
internal object SettingsRowLambdas {
    val signInTrailing: @Composable () -> Unit = {}
    val logOutTrailing: @Composable () -> Unit = {}
}
