package app.sharedtransition

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SharedElementScope

/** A stack child that draws its own content inside the shared-element scope. */
interface SharedTransitionChild {
    @Composable
    fun content(scope: SharedElementScope, modifier: Modifier)
}
