@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DisplayModeToggleButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import runtime.call

/** Sections of the date picker, for Java restart lambdas that hold their composer. */
object DatePickerSection {
    /**
     * [content] on a surface of [background] with [color] as content colour and [elevation] dp of
     * tonal elevation, [overlay] drawn above it (colours are packed Color values).
     */
    @JvmStatic
    fun coloredContent(content: Function2<Composer, Int, Unit>, color: Long, background: Long, elevation: Float,
                       overlay: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            Surface(color = Color(background.toULong()), contentColor = Color(color.toULong()), tonalElevation = elevation.dp) {
                Box {
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable () -> Unit)()
                    @Suppress("UNCHECKED_CAST")
                    (overlay as @Composable () -> Unit)()
                }
            }
        }

    /**
     * The picker laid out top to bottom on the colours' container colour: [header], [body], then
     * [footer] in [textStyle] with [spacing] dp of elevation, and [overlay] above them.
     */
    @JvmStatic
    fun layout(modifier: Modifier, header: Function2<Composer, Int, Unit>, body: Function2<Composer, Int, Unit>,
               footer: ComposableLambda, colors: DatePickerColors, textStyle: TextStyle, spacing: Float,
               overlay: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            Box(modifier.background(colors.containerColor)) {
                Column {
                    @Suppress("UNCHECKED_CAST")
                    (header as @Composable () -> Unit)()
                    @Suppress("UNCHECKED_CAST")
                    (body as @Composable () -> Unit)()
                    Surface(tonalElevation = spacing.dp, color = colors.containerColor) {
                        ProvideTextStyle(textStyle) {
                            @Suppress("UNCHECKED_CAST")
                            (footer as @Composable () -> Unit)()
                        }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (overlay as @Composable () -> Unit)()
            }
        }

    /** The button that switches the date picker between [displayMode] 0 (picker) and 1 (input). */
    @JvmStatic
    fun displayModeToggle(modifier: Modifier, displayMode: Int, onDisplayModeChange: Function1<Any?, Unit>, colors: DatePickerColors,
                          composer: Composer, changed: Int) =
        composer.call { DisplayModeToggleButton(modifier, DisplayMode(displayMode), { onDisplayModeChange(it) }, colors) }

    /**
     * One selectable cell of the picker (a year): [title] on a rounded surface that is filled with
     * the selected colours while [selected], outlined while [checked] (the current one), in bold
     * while [bold]; [onClick] runs when tapped unless disabled, and [description] is read out.
     */
    @JvmStatic
    fun selectableItem(title: String, selected: Boolean, onClick: () -> Any?, enabled: Boolean, checked: Boolean, bold: Boolean,
                       description: String, colors: DatePickerColors, composer: Composer, changed: Int) =
        composer.call {
            Surface(
                selected = selected,
                onClick = { onClick() },
                modifier = Modifier.semantics { contentDescription = description },
                enabled = enabled,
                shape = RoundedCornerShape(50),
                color = if (selected) colors.selectedYearContainerColor else Color.Transparent,
                contentColor = when {
                    selected -> colors.selectedYearContentColor
                    checked -> colors.currentYearContentColor
                    else -> colors.yearContentColor
                },
                border = if (checked && !selected) BorderStroke(1.dp, colors.currentYearContentColor) else null,
            ) {
                Box(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), contentAlignment = Alignment.Center) {
                    Text(title, fontWeight = if (bold) FontWeight.Bold else null)
                }
            }
        }

    /**
     * One clickable cell of the picker (a day): [title] on a round surface that is filled with the
     * selected colours while [selected]; [onClick] runs when tapped unless disabled, and
     * [description] is read out.
     */
    @JvmStatic
    fun clickableItem(title: String, modifier: Modifier, enabled: Boolean, selected: Boolean, onClick: () -> Any?, description: String,
                      colors: DatePickerColors, composer: Composer, changed: Int) =
        composer.call {
            Surface(
                onClick = { onClick() },
                modifier = modifier.semantics { contentDescription = description },
                enabled = enabled,
                shape = RoundedCornerShape(50),
                color = if (selected) colors.selectedDayContainerColor else Color.Transparent,
                contentColor = if (selected) colors.selectedDayContentColor else colors.dayContentColor,
            ) {
                Box(Modifier.padding(8.dp), contentAlignment = Alignment.Center) { Text(title) }
            }
        }

    /** Material3's time picker for [state], laid out by [layoutType] (0 vertical, 1 horizontal). */
    @JvmStatic
    fun timePicker(state: TimePickerState, modifier: Modifier?, colors: TimePickerColors?, layoutType: Int, composer: Composer, changed: Int) =
        composer.call {
            TimePicker(
                state, modifier ?: Modifier, colors ?: TimePickerDefaults.colors(),
                if (layoutType == 1) TimePickerLayoutType.Horizontal else TimePickerLayoutType.Vertical,
            )
        }
}
