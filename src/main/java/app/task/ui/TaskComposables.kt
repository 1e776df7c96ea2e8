/*
 * Compose pieces for a task screen: an output row with save and share actions, a title, a pause or
 * resume button, a bottom sheet, an actions menu and a result subtitle. The sheet and the menu
 * read TaskState.uiState through collectAsState, so they recompose whenever it emits. Dismissals
 * and menu actions go back to that same state object. Typography falls back from the local value
 * to one built from the theme config.
 */
package app.task.ui

import ai.x.grok.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.grok.tasks.TaskFormatting
import app.grok.tasks.TaskInfo
import app.grok.tasks.TaskOutput
import app.grok.tasks.TextTaskOutput
import app.task.menus.TaskMenus
import app.task.output.TaskOutputView
import app.ui.compose2.ThemeModeLocals.LocalThemeMode as LocalThemeConfig
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalTypography
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalTypographyProvider
import app.theme.Spacing
import app.theme.ThemeDefaults.defaultThemeConfig
import app.grok.tasks.ButtonStyle
import app.ui.colors.sheetContainerColor
import app.ui.effects.EventEffects
import icons.AppIcons
import app.theme2.TraceComposables
import app.ui.sheets.rememberExpandedSheetState
import app.ui.variants.ButtonVariant
import app.task.ui.TaskComponent as TaskState
import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * Prints up to two fraction digits with no trailing zeros or grouping, so 1.5 gives "1.5" and 2.0
 * gives "2".
 */
val decimalFormat = DecimalFormat("#.##")

@Composable
fun renderTaskItem(task: TaskOutput, onSave: () -> Unit, onShare: () -> Unit, modifier: Modifier) {
    val finalModifier = modifier.padding(Spacing.defaultPadding)
    Row(finalModifier) {
        // Only TextTaskOutput is drawn; any other output leaves the padded Row empty.
        if (task is TextTaskOutput) {
            TaskOutputView(task, Modifier.fillMaxWidth()) {
                TaskOutputActions(onSave, onShare)
            }
        }
    }
}

@Composable
fun renderTitleText(text: String, modifier: Modifier = Modifier) {
    // Uses the locally provided text styles if there are any, and otherwise builds them from the
    // current theme config or the default one.
    val typography = LocalTypography.current
        ?: LocalTypographyProvider.current.typography(LocalThemeConfig.current ?: defaultThemeConfig())
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(top = 12.dp).padding(horizontal = 16.dp),
        fontWeight = FontWeight.Medium,
        style = typography.title,
    )
}

@Composable
fun renderResumePauseButton(isPausing: Boolean, onPause: () -> Unit, onResume: () -> Unit, modifier: Modifier) {
    // While paused, the button resumes and shows the resume label and icon; otherwise it pauses.
    val onClick = if (isPausing) onResume else onPause
    val labelRes = if (isPausing) R.string.grok_tasks_resume_button_text else R.string.grok_tasks_pause_button_text

    ButtonStyle.Button(
        modifier = modifier,
        label = stringResource(labelRes),
        variant = ButtonVariant.Primary,
        icon = if (isPausing) AppIcons.Resume else AppIcons.Pause,
        onClick = onClick,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderDismissDialog(state: TaskState, modifier: Modifier = Modifier) {
    // Collected as State, so the sheet content recomposes each time uiState emits.
    val uiState = state.uiState.collectAsState()
    // Dismiss gestures call state.onDismissRequest, and status bar padding keeps the sheet clear
    // of the status bar.
    ModalBottomSheet(
        onDismissRequest = state::onDismissRequest,
        modifier = modifier.statusBarsPadding(),
        sheetState = rememberExpandedSheetState(),
        containerColor = sheetContainerColor(),
    ) {
        TaskSheetContent(state, uiState.value)
    }
    EventEffects.CollectEvents(state.events) { _, _ -> }
}

@Composable
fun renderTaskActions(state: TaskState, modifier: Modifier) {
    val uiState = state.uiState.collectAsState()
    // The lambda below captures this task, so each action is sent with the task as of the last
    // recomposition.
    val task = uiState.value.task
    TaskMenus.ActionsMenu(
        modifier = modifier,
        onAction = { action -> state.onTaskAction(task, action) },
    )
}

@Composable
fun renderTaskSubtitle(info: TaskInfo, modifier: Modifier) {
    // The creation time is shown in the device's current time zone, and a missing value gives
    // null.
    val created = info.created?.let {
        TaskFormatting.formatDate(it.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime())
    }
    // due is turned into seconds and printed without a unit, so 90.5 seconds becomes "90.5".
    val duration = info.due?.let { decimalFormat.format(it.toDouble(DurationUnit.SECONDS)) }
    // Both parts are joined by a middle dot, as in "<date> · 90.5". With one part, only that part
    // shows, and with neither the subtitle is empty.
    val subtitle = if (created != null && duration != null) {
        created + " \u00b7 " + duration
    } else {
        created ?: (duration ?: "")
    }

    TraceComposables.SectionTitle(
        title = info.title,
        modifier = modifier,
        subtitle = subtitle,
        trailing = { TaskResultStatus(info) },
    )
}
