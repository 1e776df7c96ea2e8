/*
 * Renders one of five layouts picked by the kind fixed at construction: a search bar with divider,
 * a feedback form with a description row, a grid header, a videos filter chip, or a feedback form
 * whose typography is resolved from the theme. Everything the user produces leaves through the
 * single callback: typed search text, submitted feedback strings and the chosen media filter. The
 * receiver has to tell these apart by type or by context. Feedback text lives in state remembered
 * inside the composition and reaches the callback only when the submit button is clicked.
 */
package app.chat.list

import ai.x.grok.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.grid.HistoryGridHeader
import app.chat.history.HistoryHeaderDivider
import app.chat.history.HistorySearchBar
import app.feedback.FeedbackSlots
import app.media.MediaFilter
import app.media.MediaFilterChip
import app.theme.LocalAppTypography
import app.theme.LocalAppTypographyProvider
import app.theme.LocalThemeMode
import app.theme.ThemeMode
import app.ui.button.ActionButton
import app.ui.input.InputField
import app.ui.input.InputFieldSlots
import app.ui.modifier.textFieldStyle
import app.ui.theme.FieldSpacer
import app.ui.theme.SectionSpacer
import app.ui.theme.currentColors
import app.ui.theme.currentTypography

/**
 * Composable content for list headers, chips and feedback sheets; [kind] selects which one is shown.
 */
class ListItemContent(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) {

    /**
     * Any kind outside 0 to 3 falls to the last branch, so an unexpected value still shows a
     * feedback form rather than nothing.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                Column {
                    // The forwarding lambda is remembered per callback instance, so the search bar
                    // keeps receiving the same function across recompositions until a different
                    // callback is passed.
                    val onValueChange = remember(callback) { { value: Any? -> callback(value) } }
                    HistorySearchBar(onValueChange, Modifier.fillMaxWidth())
                    HistoryHeaderDivider(Modifier.fillMaxWidth())
                }
            }
            1 -> {
                Column(Modifier.padding(16.dp).fillMaxWidth()) {
                    Text(
                        stringResource(R.string.grok_feedback_prompt),
                        Modifier.padding(bottom = 8.dp),
                        style = currentTypography().title,
                    )
                    SectionSpacer()
                    // Feedback text starts empty and survives recomposition, but it is dropped
                    // once this content leaves the composition.
                    val feedback = remember { mutableStateOf("") }
                    InputField(
                        value = feedback.value,
                        onValueChange = remember(feedback) { { value: String -> feedback.value = value } },
                        modifier = Modifier.fillMaxWidth().height(100.dp).textFieldStyle(),
                        placeholder = FeedbackSlots.placeholder,
                    )
                    SectionSpacer()
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            stringResource(R.string.grok_feedback_description_text),
                            color = currentColors().secondaryText,
                            style = currentTypography().caption,
                        )
                        // The click handler reads feedback.value when it runs rather than during
                        // composition, so it submits whatever was typed last. If nothing was
                        // typed, the empty string is submitted, since nothing here checks the
                        // text.
                        ActionButton(
                            onClick = remember(callback, feedback) { { callback(feedback.value) } },
                            content = FeedbackSlots.submitLabel,
                        )
                    }
                }
            }
            2 -> {
                HistoryGridHeader(callback)
            }
            3 -> {
                // Clicking the chip always reports MediaFilter.VIDEOS; this class offers no other
                // filter.
                MediaFilterChip(
                    MediaFilter.VIDEOS,
                    remember(callback) { { callback(MediaFilter.VIDEOS) } },
                    Modifier.padding(top = 12.dp),
                )
            }
            else -> {
                Column(Modifier.padding(16.dp).fillMaxWidth()) {
                    val prompt = stringResource(R.string.grok_feedback_prompt)
                    // Explicit typography, else one from the provider for the current theme mode
                    val typography = LocalAppTypography.current
                        ?: LocalAppTypographyProvider.current.typography(
                            LocalThemeMode.current
                                ?: if (LocalInspectionMode.current) {
                                    // Previews always get STANDARD, so a preview rendered under a
                                    // dark system theme still uses standard typography. On a
                                    // device, with no explicit typography or mode, a dark system
                                    // theme selects LIGHTS_OUT and a light one selects STANDARD.
                                    ThemeMode.STANDARD
                                } else if (isSystemInDarkTheme()) {
                                    ThemeMode.LIGHTS_OUT
                                } else {
                                    ThemeMode.STANDARD
                                }
                        )
                    Text(
                        prompt,
                        Modifier.padding(bottom = 8.dp),
                        style = typography.title,
                    )
                    // Unlike kind 1, this form uses FieldSpacer and the InputFieldSlots content,
                    // and it has no description row.
                    FieldSpacer()
                    val feedback = remember { mutableStateOf("") }
                    InputField(
                        value = feedback.value,
                        onValueChange = remember(feedback) { { value: String -> feedback.value = value } },
                        modifier = Modifier.fillMaxWidth().height(100.dp).textFieldStyle(),
                        placeholder = InputFieldSlots.placeholder,
                    )
                    FieldSpacer()
                    // The button is aligned to the column's end because no description text sits
                    // beside it here.
                    ActionButton(
                        onClick = remember(callback, feedback) { { callback(feedback.value) } },
                        modifier = Modifier.align(Alignment.End),
                        content = InputFieldSlots.submitLabel,
                    )
                }
            }
        }
    }
}
