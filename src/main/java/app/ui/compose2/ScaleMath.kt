/*
 * Wraps material3's modal bottom sheet for callers that pass their composer explicitly, turning
 * packed Long colours into Color and Float sizes into dp. renderPanel gives the sheet state held
 * by a ParagraphHolder to ModalBottomSheet, which handles the scrim, gestures, insets and
 * dismissal. renderContent draws only the sheet's surface, drag handle and content. Both cast raw
 * Function2 and ComposableLambda arguments to composable function types, so those arguments must
 * be compiled composable lambdas of the matching shape, or the casts fail when invoked.
 */
package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import functions.Supplier
import kotlinx.coroutines.CoroutineScope
import runtime.call

/** The modal bottom sheet, for Java restart lambdas that hold their composer (colours are packed Color values). */
@OptIn(ExperimentalMaterial3Api::class)
object ScaleMath {
    /**
     * A modal bottom sheet over a [scrimColor] scrim, for [sheet]'s state, at most [sheetMaxWidth] dp
     * wide: [dragHandle] above [content], [onDismiss] run when it is dismissed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderPanel(onDismiss: Supplier, modifier: Modifier, sheet: ParagraphHolder, sheetMaxWidth: Float, gesturesEnabled: Boolean,
                    shape: Shape, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long,
                    dragHandle: Function2<Composer, Int, Unit>?, windowInsets: Function2<Composer, Int, WindowInsets>,
                    properties: ModalBottomSheetProperties, content: ComposableLambda, composer: Composer,
                    changed: Int, changed1: Int, defaults: Int) =
        composer.call {
            // The sheet state object is the one ParagraphHolder holds, so ParagraphHolder.isReady
            // reflects this sheet's visibility; onDismissRequest runs when the sheet is dismissed
            // by scrim tap, swipe or back, and a null dragHandle means no handle is drawn.
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                modifier = modifier,
                sheetState = sheet.sheetState,
                sheetMaxWidth = sheetMaxWidth.dp,
                sheetGesturesEnabled = gesturesEnabled,
                shape = shape,
                containerColor = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                tonalElevation = tonalElevation.dp,
                scrimColor = Color(scrimColor.toULong()),
                dragHandle = dragHandle as (@Composable () -> Unit)?,
                contentWindowInsets = windowInsets as @Composable () -> WindowInsets,
                properties = properties,
                content = content as @Composable ColumnScope.() -> Unit,
            )
        }

    /**
     * The sheet itself: a [shape] surface of [containerColor] at most [sheetMaxWidth] dp wide with
     * [dragHandle] above [content]. The back progress, scope and dismiss callbacks are the sheet's
     * own and the surface does not read them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderContent(backProgress: Animatable<Float, AnimationVector1D>, scope: CoroutineScope, animateToDismiss: Supplier,
                      settleToDismiss: Function1<Any?, Any?>, modifier: Modifier, sheet: ParagraphHolder, sheetMaxWidth: Float,
                      gesturesEnabled: Boolean, shape: Shape, containerColor: Long, contentColor: Long, tonalElevation: Float,
                      dragHandle: Function2<Composer, Int, Unit>?, windowInsets: Function2<Composer, Int, WindowInsets>,
                      content: ComposableLambda, composer: Composer, changed: Int, changed1: Int) =
        composer.call {
            // widthIn caps the width before fillMaxWidth fills the rest, so with sheetMaxWidth 640
            // the surface is 640 dp wide in a 900 dp window and 400 dp wide in a 400 dp window.
            Surface(
                modifier = modifier.widthIn(max = sheetMaxWidth.dp).fillMaxWidth(),
                shape = shape,
                color = Color(containerColor.toULong()),
                contentColor = Color(contentColor.toULong()),
                tonalElevation = tonalElevation.dp,
            ) {
                // Draws the optional drag handle first, then the content with this Column's scope
                // as receiver, so the content can use ColumnScope modifiers such as weight.
                Column(Modifier.fillMaxWidth()) {
                    (dragHandle as (@Composable () -> Unit)?)?.invoke()
                    (content as @Composable ColumnScope.() -> Unit)(this)
                }
            }
        }
}
