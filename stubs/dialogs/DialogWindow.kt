// Stands in for Compose UI's Android dialog window (DialogWrapper with its DialogLayout; Android glue, not served
// here): a platform dialog that holds the composable content it shows.
package dialogs

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import java.util.UUID

class DialogWindow(
    private var onClose: () -> Unit,
    private var options: DialogOptions,
    view: View,
    private var layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : Dialog(view.context) {
    val layout = DialogLayout()

    init {
        setCancelable(options.dismissOnBackPress)
        setCanceledOnTouchOutside(options.dismissOnClickOutside)
        setOnCancelListener { onClose() }
    }

    fun updateParameters(onClose: () -> Unit, options: DialogOptions, layoutDirection: LayoutDirection) {
        this.onClose = onClose
        this.options = options
        this.layoutDirection = layoutDirection
        setCancelable(options.dismissOnBackPress)
        setCanceledOnTouchOutside(options.dismissOnClickOutside)
    }

    fun disposeComposition() {
        layout.composed = false
    }

    /** The content of the dialog and the composition it joins. */
    class DialogLayout {
        val contentState: MutableState<@Composable () -> Unit> = mutableStateOf({})

        var shouldCreateComposition: Boolean = false

        var parent: CompositionContext? = null
            private set

        var composed: Boolean = false

        fun setParentCompositionContext(parent: CompositionContext?) {
            this.parent = parent
        }

        fun createComposition() {
            composed = shouldCreateComposition
        }
    }
}
