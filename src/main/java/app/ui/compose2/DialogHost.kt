package app.ui.compose2

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import config.PaddingConfig
import functions.Supplier
import runtime.call

/** A plain dialog window, for Java composables. */
@OptIn(ExperimentalMaterial3Api::class)
object DialogHost {
    /** [content] in a dialog with [config]'s properties; [onDismiss] runs when it is dismissed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(onDismiss: Supplier, modifier: Modifier, config: PaddingConfig, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            BasicAlertDialog({ onDismiss() }, modifier, config.properties, content as @Composable () -> Unit)
        }
}
