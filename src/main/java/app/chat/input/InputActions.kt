/*
 * Draws the trailing action button of the input field as content for an animated switch keyed on a
 * pair of flags. The first flag picks a stop button. Otherwise the voice button shows when voice
 * is allowed and the second flag is false. In all other cases a send button is drawn, dimmed and
 * not clickable when sending is disabled. Colors come from the current overlay through
 * resolveColor, with a palette fallback for the disabled send tint.
 */
package app.chat.input

import app.compose2.ComposeUtils
import app.chat3.clipShape
import app.chat3.stringRes
import app.ui.action.ActionMenuItem
import app.ui.base.BaseColors
import app.ui.base.ThemeSpecLocals
import app.ui.color.resolveColor
import app.ui.icons.AppIcons
import app.ui.icons.IconResource
import app.ui.input.InputColors
import app.ui.modifier.withAlpha
import app.ui.palette.PaletteLocals
import app.ui.palette.defaultThemeSpec
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ai.x.grok.R

/**
 * Instances act as the content lambda itself, so callers pass one object carrying the callbacks
 * and flags instead of a closure.
 */
class InputActions(
    val onStopClick: () -> Unit,
    val showVoice: Boolean,
    val onVoiceClick: () -> Unit,
    val sendEnabled: Boolean,
    val onSendClick: () -> Unit,
) : @Composable AnimatedContentScope.(Pair<Boolean, Boolean>) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        state: Pair<Boolean, Boolean>
    ) {
        // First is whether a stop button is shown; second forces send over voice.
        val (shouldStop, sendOnSpecialButton) = state

        // Stop wins over both other branches, whatever showVoice or sendEnabled hold.
        if (shouldStop) {
            val color = resolveColor(
                ComposeUtils.getCurrentOverlay().accent,
                ComposeUtils.getCurrentOverlay().accentAlternate,
                ComposeUtils.getCurrentOverlay().accent
            )
            // The click lambda is remembered keyed on onStopClick, so the modifier keeps the same
            // lambda across recompositions while the callback is unchanged.
            ActionMenuItem(
                icon = IconResource(R.drawable.ic_vector_stop_filled, false),
                contentDescription = stringRes(R.string.grok_message_action_stop),
                modifier = Modifier
                    .padding(6.dp)
                    .clickable(onClick = remember(onStopClick) { { onStopClick() } })
                    .clipShape(MaterialTheme.shapes.extraLarge)
                    .background(
                        resolveColor(
                            ComposeUtils.getCurrentOverlay().controlBackground,
                            ComposeUtils.getCurrentOverlay().controlBackgroundAlternate,
                            ComposeUtils.getCurrentOverlay().controlBackground
                        ),
                        MaterialTheme.shapes.extraLarge
                    )
                    .padding(8.dp)
                    .size(20.dp),
                tint = color,
            )
        } else if (showVoice && !sendOnSpecialButton) {
            // Voice only when allowed and the second flag does not ask for send; a send-forced
            // state falls through to the send button.
            val color = resolveColor(
                ComposeUtils.getCurrentOverlay().accent,
                ComposeUtils.getCurrentOverlay().accentAlternate,
                ComposeUtils.getCurrentOverlay().accent
            )
            ActionMenuItem(
                icon = AppIcons.Voice,
                contentDescription = stringRes(R.string.grok_message_action_voice),
                modifier = Modifier
                    .padding(6.dp)
                    .clipShape(MaterialTheme.shapes.extraLarge)
                    .clickable(onClick = remember(onVoiceClick) { { onVoiceClick() } })
                    .background(
                        resolveColor(
                            ComposeUtils.getCurrentOverlay().controlBackground,
                            ComposeUtils.getCurrentOverlay().controlBackgroundAlternate,
                            ComposeUtils.getCurrentOverlay().controlBackground
                        ),
                        MaterialTheme.shapes.extraLarge
                    )
                    .padding(8.dp)
                    .size(20.dp),
                tint = color,
            )
        } else {
            // Enabled send uses the accent tint; disabled send uses a palette-derived secondary
            // color.
            val color = if (sendEnabled) {
                resolveColor(
                    ComposeUtils.getCurrentOverlay().accent,
                    ComposeUtils.getCurrentOverlay().accentAlternate,
                    ComposeUtils.getCurrentOverlay().accent
                )
            } else {
                // Falls back to a palette built from the current theme spec when none is provided
                val palette = PaletteLocals.LocalPalette.current
                    ?: PaletteLocals.LocalPaletteFactory.current.create(
                        ThemeSpecLocals.LocalThemeSpec.current ?: defaultThemeSpec()
                    )
                // resolveColor gets three candidates, as in the other branches; here only the
                // middle one comes from the palette.
                resolveColor(BaseColors.Primary, palette.secondary, BaseColors.Secondary)
            }
            // Background follows the same enabled split: overlay control background, or the
            // input's disabled background.
            val background = if (sendEnabled) {
                resolveColor(
                    ComposeUtils.getCurrentOverlay().controlBackground,
                    ComposeUtils.getCurrentOverlay().controlBackgroundAlternate,
                    ComposeUtils.getCurrentOverlay().controlBackground
                )
            } else {
                InputColors.disabledBackground()
            }
            // The test tag lets UI tests find this button; the icon is 26 dp, larger than the 20
            // dp stop and voice icons, with no outer padding.
            val modifier = Modifier
                .testTag("input_send_button")
                .clipShape(MaterialTheme.shapes.extraLarge)
                .clickable(enabled = sendEnabled, onClick = remember(onSendClick) { { onSendClick() } })
                .background(background, MaterialTheme.shapes.extraLarge)
                .padding(8.dp)
                .size(26.dp)

            // When disabled, the whole button is drawn at 40% alpha on top of the disabled colors,
            // and clickable(enabled = false) ignores taps.
            ActionMenuItem(
                icon = IconResource(R.drawable.ic_vector_send, false),
                contentDescription = stringRes(R.string.grok_message_action_send),
                modifier = if (!sendEnabled) modifier.withAlpha(0.4f) else modifier,
                tint = color,
            )
        }
    }
}
