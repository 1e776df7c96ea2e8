package common

import ai.x.grok.R
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Switch
import app.settings2.applyThemeJob
import app.settings2.updatePremiumStateJob
import app.settings2.updateSuperGrokStateJob
import app.theme.ThemeMode
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics2.AnalyticsEvent
import app.settings.SettingsRow
import app.settings.SettingsScreenState
import app.settings2.SettingsRowContent
import app.settings2.DialogComposables
import app.settings2.FeedbackSender
import app.ui.util.SettingsScaffold
import rootsettings.RootSettingsComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rootsettings.SettingsRootScreen

/**
 * The settings stack's root screen: its entries open the data controls, the recently deleted
 * conversations and (when the edit-profile flag is on) the profile; back dismisses the stack. While
 * the SuperGrok settings flag is on (isSubscriptionUpsellEnabled), Upgrade asks the stack for the
 * upgrade screen.
 * The data-controls and recently-deleted rows draw their icon and label as SettingsRowContent does.
 * Shared links has no screen in the build, so it has no entry. Feedback opens a dialog whose hint
 * and submit label are the first commit's DialogComposables; submit sends the text (FeedbackSender).
 * Three switch rows run the settings jobs: Grok haptics (updateSuperGrokStateJob), button haptics
 * (updatePremiumStateJob) and the lights-out theme (applyThemeJob).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RootSettingsScreen(component: RootSettingsComponent, modifier: Modifier) {
    val screen = (component as SettingsRootScreen).screen
    val state by screen.state.collectAsState()
    val callbacks = screen.getSettingsStore()
    var feedback by remember { mutableStateOf<String?>(null) }
    val rows = listOfNotNull(
        SettingsRow(stringResource(R.string.grok_data_controls), onClick = callbacks.onFirstSetting as () -> Unit,
            content = { with(SettingsRowContent.DATA_CONTROLS_ROW) { Content() } }),
        SettingsRow(stringResource(R.string.recently_deleted_settings), onClick = callbacks.onSecondSetting as () -> Unit,
            content = { with(SettingsRowContent.RECENTLY_DELETED_ROW) { Content() } }),
        if (state.isEditProfileEnabled) SettingsRow(stringResource(R.string.edit_profile_settings), onClick = callbacks.onFourthSetting as () -> Unit) else null,
        // SettingsCallbackReference kind 6 (out): the upgrade event is logged, then the upgrade is asked for from "settings".
        if (state.isSubscriptionUpsellEnabled) SettingsRow(stringResource(R.string.conversation_upgrade), onClick = {
            screen.analytics.logEvent(AnalyticsEvent.UPGRADE_TO_SUPERGROK)
            (callbacks.onUpgradeRequested as (String) -> Unit)("settings")
        }) else null,
        SettingsRow(stringResource(R.string.grok_image_action_feedback), onClick = { feedback = "" }),
        switchRow(stringResource(R.string.grok_settings_grok_haptics), state.isGrokHapticEnabled) { screen.scope.launch { updateSuperGrokStateJob(screen, !state.isGrokHapticEnabled) } },
        switchRow(stringResource(R.string.grok_settings_button_haptics), state.isButtonHapticEnabled) { screen.scope.launch { updatePremiumStateJob(screen, !state.isButtonHapticEnabled) } },
        switchRow(stringResource(R.string.grok_settings_lights_out), state.themeVariant == ThemeMode.LIGHTS_OUT) {
            screen.scope.launch { applyThemeJob(if (state.themeVariant == ThemeMode.LIGHTS_OUT) ThemeMode.STANDARD else ThemeMode.LIGHTS_OUT, screen) }
        },
    )
    feedback?.let { text ->
        AlertDialog(
            onDismissRequest = { feedback = null },
            confirmButton = {
                TextButton({
                    screen.scope.launch(block = FeedbackSender(screen, text, null) as suspend CoroutineScope.() -> Unit)
                    feedback = null
                }, enabled = text.isNotBlank(), content = { (DialogComposables.lambda2 as @Composable () -> Unit)() })
            },
            dismissButton = { TextButton({ feedback = null }) { Text(stringResource(R.string.dialog_cancel)) } },
            text = { OutlinedTextField(text, { feedback = it }, placeholder = DialogComposables.lambda1 as @Composable () -> Unit) },
        )
    }
    SettingsScaffold(SettingsScreenState(stringResource(R.string.settings), rows, callbacks.onBack as () -> Unit), modifier)
}

/** A row of [label] with a switch showing [checked]; tapping the row runs [onToggle]. */
private fun switchRow(label: String, checked: Boolean, onToggle: () -> Unit) =
    SettingsRow(label, onClick = onToggle, content = { Text(label, Modifier.weight(1f)); Switch(checked, null) })
