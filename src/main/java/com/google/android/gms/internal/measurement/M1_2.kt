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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import app.login.MfaDeviceItem
import app.ui.support.AbstractDecoder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import app.login.LoginComposableSingletons
import app.login.LoginStatusContent
import app.login.SocialSignInButtonItem
import app.theme.ThemeMode
import app.ui.compose2.ThemeModeLocals
import functions.Supplier
import icons.IconResource
import runtime.call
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
import app.login.LoginCallbacks
import app.login.LoginScreenContent2
import app.login.LoginSection
import androidx.compose.material3.Scaffold
import app.login.LoginEffectCollector
import app.login.SingleMediaLayout
import android.content.pm.PackageManager
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.PaddingValues
import androidx.datastore.preferences.core.edit

object M1_2 {
    /** The direction [text] reads in, from its first strong character; without one, [fallback]. */
    @JvmStatic
    fun C(text: CharSequence, fallback: androidx.compose.ui.unit.LayoutDirection): androidx.compose.ui.unit.LayoutDirection {
        for (char in text) {
            when (Character.getDirectionality(char)) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT -> return androidx.compose.ui.unit.LayoutDirection.Ltr
                Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ->
                    return androidx.compose.ui.unit.LayoutDirection.Rtl
            }
        }
        return fallback
    }

    /** Applies [transform] to the stored preferences in one atomic edit. */
    @JvmStatic
    suspend fun w(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** Runs [block] in [context] (withContext), e.g. on a repository's IO context (AudioModeLambda). */
    @JvmStatic
    suspend fun <T> w(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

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

    /** A new empty Bundle. */
    @JvmStatic
    fun n(): android.os.Bundle = android.os.Bundle()

    /** The first locale of the context's configuration. */
    @JvmStatic
    fun y(context: android.content.Context): java.util.Locale = context.resources.configuration.locales[0]

    /** The locale as a language tag, e.g. "en-GB". */
    @JvmStatic
    fun z(locale: java.util.Locale): String = locale.toLanguageTag()

    /**
     * The login screen (LoginComposable kind 0): a scaffold whose top bar is LoginSection kind 0
     * (the app bar with skip, when login is not required), whose bottom bar is LoginSection kind 1
     * (the MFA step's buttons) and whose body is LoginScreenContent2 ([h], with the MFA step as
     * its slot), with Cancel under it while an existing account is offered. Both read the component's state
     * through one snapshot state kept up to date.
     */
    @JvmStatic
    @Composable
    fun c(component: LoginCallbacks, modifier: Modifier = Modifier) {
        val uiState = remember(component) { mutableStateOf(component.getState().value) }
        LaunchedEffect(component) { component.getState().collect { uiState.value = it } }
        val context = LocalContext.current
        val rationale = remember { mutableStateOf(false) }
        // The screen's side effects (the sign-in page, Google sign-in, toasts, the notification
        // permission), while it shows. A permission request answers with the current grant.
        LaunchedEffect(component) {
            LoginEffectCollector(component as SingleMediaLayout, context, null, { permission ->
                component.onNotificationPermissionResult(context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            }, rationale)
        }
        MaterialTheme(colorScheme = darkColorScheme()) {
            CompositionLocalProvider(ThemeModeLocals.LocalThemeMode provides ThemeMode.LIGHTS_OUT) {
                Scaffold(
                    modifier.fillMaxSize(),
                    topBar = { LoginSection(uiState, component, 0).invoke(currentComposer, 0) },
                    bottomBar = { LoginSection(uiState, component, 1).invoke(currentComposer, 0) },
                    containerColor = Color.Black,
                    contentColor = Color.White,
                ) { padding ->
                    LoginScreenContent2(0, component as SingleMediaLayout, uiState)(padding)
                    // The existing account's Cancel: the left-out sheet of its sign-in methods (app/ui/ComposableInvoker
                    // kind 21) is dismissed through dismissExistingLoginMethods.
                    if (uiState.value.existingLoginMethods != null) Box(Modifier.fillMaxSize().padding(padding), Alignment.BottomCenter) {
                        TextButton(component::dismissExistingLoginMethods) { Text(stringResource(R.string.dialog_cancel)) }
                    }
                }
            }
        }
    }

    /**
     * The login screen's body (LoginScreenContent, LoginScreenContent2): the first commit's logo,
     * then its progress body while a credential is awaited, [mfa] (a composable slot) during the MFA
     * step, else one SocialSignInButtonItem per provider (email when enabled) and, when the account
     * exists, the create-new-account choice ([onCreateAccount]).
     */
    @JvmStatic
    @Composable
    fun h(
        state: EmptyLayout, padding: PaddingValues, modifier: Modifier, onGoogle: Supplier, onNative: Supplier,
        onEmail: Supplier, onCreateAccount: Function1<*, *>, mfa: Function2<*, *, *>,
    ) {
        Column(modifier.padding(padding), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                LoginStatusContent.LOGO_IMAGE(null, currentComposer, 0)
            }
            val enabled = !(state.grokClient.isGoogleLoading || state.grokClient.isEmailLoading)
            when {
                state.isWaitingForCredential -> LoginStatusContent.LOADING_ITEM(null, currentComposer, 0)
                state.mfaState != null -> Column(Modifier.padding(horizontal = 24.dp)) {
                    @Suppress("UNCHECKED_CAST")
                    (mfa as (Composer, Int) -> Any?)(currentComposer, 0)
                }
                else -> LazyColumn {
                    item { SocialSignInButtonItem(0, onGoogle, enabled)(this, currentComposer, 0) }
                    item { SocialSignInButtonItem(2, onNative, enabled)(this, currentComposer, 0) }
                    if (state.continueWithEmailEnabled) {
                        item { SocialSignInButtonItem(1, onEmail, enabled)(this, currentComposer, 0) }
                    }
                    if (state.existingLoginMethods != null) {
                        item {
                            // Its label is the first commit's existing-account text (LoginPreviews kind 0).
                            TextButton(onClick = { (onCreateAccount as (Any?) -> Any?)(null) }) {
                                (LoginComposableSingletons.existingAccountText as (Composer, Int) -> Any?)(currentComposer, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The MFA step (widgets.ScaledDrawer): the first commit's MFA list (AbstractDecoder.mfaItems: the devices to
     * choose from, or the chosen one with its code field); its back and verify buttons are the screen's bottom bar
     * (LoginSection kind 1).
     */
    @Composable
    fun mfaSection(component: LoginCallbacks, mfa: MfaState) {
        LazyColumn {
            AbstractDecoder.mfaItems(
                this, mfa, false, { device -> component.onMfaDeviceSelected(device as MfaDeviceItem) },
                { code, _ -> component.onMfaCodeChanged(code as String) }, 0
            )
        }
    }

    /**
     * One sign-in button: the provider's icon and label (LoginContent, SocialSignInButtonItem). The
     * style argument is not read; the flag words are the callers'.
     */
    @JvmStatic
    fun j(icon: IconResource?, label: String, onClick: Supplier, modifier: Modifier, style: Any?, enabled: Boolean,
          composer: Composer, changed: Int, defaults: Int) = composer.call { button(icon, label, { onClick() }, modifier, enabled) }

    /**
     * An action button: [icon] beside [text] (ActionButtonContent); disabled unless [enabled].
     */
    @JvmStatic
    fun d(enabled: Boolean, text: String, icon: app.icons.IconResource?, onClick: Supplier, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call { button(icon?.let { IconResource(it.id) }, text, { onClick() }, modifier, enabled) }

    /** The same action button with no icon: [text] only. */
    @JvmStatic
    fun l(enabled: Boolean, text: String, onClick: Supplier, modifier: Modifier, composer: Composer, changed: Int) =
        d(enabled, text, null, onClick, modifier, composer, changed)

    /**
     * A tab row (TabItemContent): [tabs] drawn by [tabContent] each, the [selectedTabIndex] one
     * marked by [indicator] (given the tab positions), with [divider] under the row.
     */
    @JvmStatic
    fun i(selectedTabIndex: Int, tabs: List<*>, indicator: Function3<List<androidx.compose.material3.TabPosition>, Composer, Int, Unit>,
          divider: Function2<Composer, Int, Unit>, modifier: Modifier, tabContent: Function3<Any?, Composer, Int, Unit>,
          composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.TabRow(
                selectedTabIndex, modifier,
                indicator = indicator as @Composable (List<androidx.compose.material3.TabPosition>) -> Unit,
                divider = divider as @Composable () -> Unit,
            ) {
                for (tab in tabs) (tabContent as @Composable (Any?) -> Unit)(tab)
            }
        }

    @Composable
    private fun button(icon: IconResource?, label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
        OutlinedButton(onClick = onClick, enabled = enabled, modifier = modifier.padding(vertical = 6.dp)) {
            if (icon != null) Icon(painterResource(icon.id), null, Modifier.size(20.dp).padding(end = 4.dp), Color.Unspecified)
            Text(label)
        }
    }

    // The safe-parcel writer the measurement parcels use: R opens an object header and returns
    // where its body starts, T writes a field header of a known size, S closes the object, N and M
    // write a string and a parcelable field (skipped when null).

    @JvmStatic
    fun R(parcel: android.os.Parcel, id: Int): Int = beginField(parcel, id)

    @JvmStatic
    fun T(parcel: android.os.Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt((size shl 16) or id)
        }
    }

    @JvmStatic
    fun S(parcel: android.os.Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic
    fun N(parcel: android.os.Parcel, id: Int, value: String?) {
        if (value == null) return
        val start = beginField(parcel, id)
        parcel.writeString(value)
        S(parcel, start)
    }

    @JvmStatic
    fun M(parcel: android.os.Parcel, id: Int, value: android.os.Parcelable?, flags: Int) {
        if (value == null) return
        val start = beginField(parcel, id)
        value.writeToParcel(parcel, flags)
        S(parcel, start)
    }

    private fun beginField(parcel: android.os.Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }
}
