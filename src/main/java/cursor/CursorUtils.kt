package cursor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose2.ParagraphHolder
import functions.Supplier
import runtime.call

/** The app's bottom sheet, for Java restart lambdas that hold their composer. */
@OptIn(ExperimentalMaterial3Api::class)
object CursorUtils {
    /**
     * A modal bottom sheet for [state] on a [containerColor] (packed) sheet: [dragHandle] above
     * [content], the sheet kept inside [windowInsets] and opened with [properties]; [onDismiss]
     * runs when it is dismissed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Sheet(onDismiss: Supplier, modifier: Modifier, state: ParagraphHolder, containerColor: Long, dragHandle: Function2<Composer, Int, Unit>?,
              windowInsets: Function2<Composer, Int, WindowInsets>?, properties: ModalBottomSheetProperties, content: ComposableLambda,
              composer: Composer, changed: Int) =
        composer.call {
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                modifier = modifier,
                sheetState = state.sheetState,
                containerColor = Color(containerColor.toULong()),
                dragHandle = dragHandle as (@Composable () -> Unit)?,
                contentWindowInsets = (windowInsets as (@Composable () -> WindowInsets)?) ?: { BottomSheetDefaults.windowInsets },
                properties = properties,
                content = content as @Composable ColumnScope.() -> Unit,
            )
        }
}
