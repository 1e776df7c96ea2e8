/*
 * The project's own helpers that the sources call through this merged name: the settings
 * DataStore edit and the state and argument checks.
 */
package com.google.android.gms.internal.measurement

import ai.x.grok.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.login.EmptyLayout
import app.login.MfaState
import app.login.SingleMediaLayout
import androidx.datastore.preferences.core.edit

object M1_2 {
    /** Applies [transform] to the stored preferences in one atomic edit. */
    @JvmStatic
    suspend fun w(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** Throws IllegalStateException with [message] unless [ok]. */
    @JvmStatic
    fun u(message: String, ok: Boolean) {
        check(ok) { message }
    }

    /** Throws IllegalArgumentException with [message] unless [ok]. */
    @JvmStatic
    fun p(message: String, ok: Boolean) {
        require(ok) { message }
    }

    /** The first locale of the context's configuration. */
    @JvmStatic
    fun y(context: android.content.Context): java.util.Locale = context.resources.configuration.locales[0]

    /** The locale as a language tag, e.g. "en-GB". */
    @JvmStatic
    fun z(locale: java.util.Locale): String = locale.toLanguageTag()

    /**
     * The login screen: skip (when login is not required), the app's name, one button per sign-in
     * provider, and the MFA step once a session waits for it.
     */
    @JvmStatic
    @Composable
    fun c(component: SingleMediaLayout, modifier: Modifier = Modifier) {
        val state by component.getState().collectAsState()
        MaterialTheme(colorScheme = darkColorScheme()) {
            Column(
                modifier.fillMaxSize().background(Color.Black).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(Modifier.fillMaxWidth().height(48.dp), horizontalArrangement = Arrangement.End) {
                    if (state.canSkipLogin) {
                        TextButton(onClick = component::onSkipTapped) { Text(stringResource(R.string.grok_login_skip)) }
                    }
                }
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.app_name), color = Color.White, style = MaterialTheme.typography.displayMedium)
                Spacer(Modifier.weight(1f))
                val mfa = state.mfaState
                when {
                    state.isWaitingForCredential -> CircularProgressIndicator()
                    mfa != null -> mfaSection(component, mfa)
                    else -> providerButtons(component, state)
                }
            }
        }
    }

    @Composable
    private fun providerButtons(component: SingleMediaLayout, state: EmptyLayout) {
        val loading = state.grokClient.isGoogleLoading || state.grokClient.isEmailLoading
        j(stringResource(R.string.grok_continue_with_google), component::onGoogleLoginTapped, !loading)
        j(stringResource(R.string.grok_continue_with_x), component::onNativeLoginTapped, !loading)
        if (state.continueWithEmailEnabled) {
            j(stringResource(R.string.grok_continue_with_email), component::onEmailLoginTapped, !loading)
        }
        val existing = state.existingLoginMethods
        if (existing != null) {
            TextButton(onClick = component::onCreateAccountTapped) {
                Text(stringResource(R.string.grok_login_existing_account_found_create_new_account))
            }
        }
    }

    @Composable
    private fun mfaSection(component: SingleMediaLayout, mfa: MfaState) {
        val selected = mfa.selectedDevice
        if (selected == null) {
            mfa.devices.forEach { device -> j(device.name, { component.onMfaDeviceSelected(device) }, true) }
            if (mfa.devices.isEmpty()) Text(stringResource(R.string.grok_login_mfa_no_devices_found), color = Color.White)
        } else {
            OutlinedTextField(
                value = mfa.code.orEmpty(),
                onValueChange = component::onMfaCodeChanged,
                label = { Text(selected.name) },
                singleLine = true,
            )
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                TextButton(onClick = component::clearMfaError) { Text(stringResource(R.string.grok_login_back)) }
                // A code is six characters.
                Button(onClick = component::confirmMfaDevices, enabled = mfa.code?.length == 6) {
                    Text(stringResource(R.string.grok_login_mfa_verify))
                }
            }
        }
    }

    /** One full-width sign-in button. */
    @JvmStatic
    @Composable
    fun j(text: String, onClick: () -> Unit, enabled: Boolean) {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(text)
        }
    }
}
