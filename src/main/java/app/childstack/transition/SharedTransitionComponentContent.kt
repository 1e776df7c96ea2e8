/*
 * Shows a modal ModelSelectorSheet for a chat view model inside a shared-element scope, with no
 * content padding and the caller's modifier passed straight through.
 */
package app.childstack.transition

import android.os.Build
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.ui.ChatDimens
import app.chat.ui.TextFieldCallback
import app.chat3.ModelSelectorSheet
import app.theme.SharedElementScope
import conversation.ChatViewModelBase

@OptIn(ExperimentalSharedTransitionApi::class)
public object SharedTransitionComponentContent {

    @Composable
    public operator fun invoke(scope: SharedElementScope, component: ChatViewModelBase, modifier: Modifier) {
        // Unused read of the shared spacing value.
        ChatDimens.spacing
        // The callback provider gets a flag that is true only when the device runs API level 31 or
        // newer, so its behaviour depends on the platform version at runtime.
        ModelSelectorSheet(
            scope = scope,
            viewModel = component,
            callbackProvider = TextFieldCallback(Build.VERSION.SDK_INT >= 31),
            contentPadding = PaddingValues(),
            isModal = true,
            modifier = modifier,
        )
    }
}
