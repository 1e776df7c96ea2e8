/*
 * Lays out three composable pieces for Java callers: a progress indicator centred in a padded box,
 * a material3 AlertDialog, and a dialog body built by hand from a Surface, a Column and a Row.
 * Each method runs its layout inside composer.call on the composer it is handed. Colours arrive as
 * Long and are rebuilt with Color(value.toULong()), which keeps all 64 bits as they are, so a
 * packed Color value passed as a Long comes back unchanged. Slots arrive as ComposableLambda or
 * Function2<Composer, Int, Unit> and are cast to @Composable () -> Unit before they are passed on
 * or invoked.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import functions.Supplier
import androidx.compose.ui.unit.dp
import runtime.call

/** Spaced slots of the survey and picker screens, for Java restart lambdas. */
object SpacingValues {
    /** [content] (the progress indicator) centred, padded by [horizontal] and [vertical] dp. */
    @JvmStatic
    fun progressIndicator(horizontal: Float, vertical: Float, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            // Padding is set per axis: horizontal 16f and vertical 8f give 16dp on the left and
            // right and 8dp above and below, and the content sits in the middle of the space that
            // is left.
            Box(Modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp), contentAlignment = Alignment.Center) {
                // This cast cannot be checked at runtime, so content that is not a composable
                // lambda fails only here, when it is invoked.
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }

    /**
     * A material3 alert dialog (SurveyButtonInvoker): [onDismissRequest], the [confirmButton] and
     * [dismissButton], [icon], [title] and [text] in their colours (packed Color values), on
     * [containerColor] in [shape] with [tonalElevation] dp, with the window [properties].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(onDismissRequest: Supplier, confirmButton: ComposableLambda, modifier: Modifier, dismissButton: Function2<Composer, Int, Unit>?,
               icon: Function2<Composer, Int, Unit>?, title: Function2<Composer, Int, Unit>?, text: Function2<Composer, Int, Unit>?,
               shape: Shape, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
               tonalElevation: Float, properties: DialogProperties, composer: Composer, changed: Int, changed1: Int) =
        composer.call {
            // Arguments go by name, so their order here does not matter. The dismiss callback is
            // wrapped so that the Supplier's result is dropped and material3 gets the () -> Unit
            // it expects. A null optional slot leaves that part of the dialog out.
            AlertDialog(
                onDismissRequest = { onDismissRequest() },
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = modifier,
                dismissButton = dismissButton as (@Composable () -> Unit)?,
                icon = icon as (@Composable () -> Unit)?,
                title = title as (@Composable () -> Unit)?,
                text = text as (@Composable () -> Unit)?,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                iconContentColor = Color(iconContentColor.toULong()),
                titleContentColor = Color(titleContentColor.toULong()),
                textContentColor = Color(textContentColor.toULong()),
                tonalElevation = tonalElevation.dp,
                properties = properties,
            )
        }

    /**
     * The body of an alert dialog (SurveyHeaderInvoker): [icon], [title] and [text] stacked over
     * the [buttons] row, each in its colour (packed Color values), on a [containerColor] surface
     * in [shape] with [tonalElevation] dp.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun header(buttons: ComposableLambda, modifier: Modifier, icon: Function2<Composer, Int, Unit>?, title: Function2<Composer, Int, Unit>?,
               text: Function2<Composer, Int, Unit>?, shape: Shape, containerColor: Long, tonalElevation: Float, buttonContentColor: Long,
               iconContentColor: Long, titleContentColor: Long, textContentColor: Long, composer: Composer, changed: Int, changed1: Int) =
        composer.call {
            Surface(modifier, shape = shape, color = Color(containerColor.toULong()), tonalElevation = tonalElevation.dp) {
                // There is 24dp of padding on every side and 16dp between children. A null slot
                // emits nothing and takes no gap, so with no icon the title sits at the top and
                // only the title, the text and the button row are spaced.
                Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Each slot gets its own LocalContentColor, so icons and text inside it that
                    // set no colour of their own take this one.
                    if (icon != null) CompositionLocalProvider(LocalContentColor provides Color(iconContentColor.toULong())) {
                        (icon as @Composable () -> Unit)()
                    }
                    if (title != null) CompositionLocalProvider(LocalContentColor provides Color(titleContentColor.toULong())) {
                        (title as @Composable () -> Unit)()
                    }
                    if (text != null) CompositionLocalProvider(LocalContentColor provides Color(textContentColor.toULong())) {
                        (text as @Composable () -> Unit)()
                    }
                    // align comes from the Column's scope and puts the button row at the trailing
                    // edge, which is the right in a left-to-right layout.
                    Row(Modifier.align(Alignment.End)) {
                        CompositionLocalProvider(LocalContentColor provides Color(buttonContentColor.toULong())) {
                            (buttons as @Composable () -> Unit)()
                        }
                    }
                }
            }
        }
}
