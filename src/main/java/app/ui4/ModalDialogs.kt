package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call
import app.ui4.ModalDialog as AlertModalDialog

/** The dialog composables of ComposeDialogs.kt, for callers that hold the composer and pass composable lambdas. */
object ComposeDialogs {
    /** ModalDialog; bit 1 of [defaults] takes the default modifier. A null [icon] shows none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ModalDialog(confirmButton: Any, modifier: Modifier, dismissButton: Any, icon: Any?, title: Any, text: Any,
                    onDismissRequest: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        composer.call {
            AlertModalDialog(
                confirmButton = confirmButton as @Composable () -> Unit,
                modifier = if (defaults and 2 != 0) Modifier else modifier,
                dismissButton = dismissButton as @Composable () -> Unit,
                icon = icon as (@Composable () -> Unit)?,
                title = title as @Composable () -> Unit,
                text = text as @Composable () -> Unit,
                onDismissRequest = onDismissRequest
            )
        }
    }
}
