// Stands in for androidx.activity.compose.rememberLauncherForActivityResult (activity-compose,
// Google's Maven only): the launcher answers with the contract's synchronous result.
package androidx.activity.compose

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    val contract: ActivityResultContract<I, O>,
    private val onResult: () -> (O) -> Unit,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) {
        // On a null synchronous result nothing happens, where the library's launcher would start
        // the contract's activity through its result registry.
        val result = contract.getSynchronousResult(context, input) ?: return
        onResult()(result.value)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val context = LocalContext.current
    return remember(contract, context) { ManagedActivityResultLauncher(context, contract) { currentOnResult.value } }
}
