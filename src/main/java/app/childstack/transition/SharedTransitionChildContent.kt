/*
 * Draws a created stack child inside the shared-element scope by casting its instance to
 * SharedTransitionChild and letting it render its own content at full size.
 */
package app.childstack.transition

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.SharedElementScope
import app.sharedtransition.SharedTransitionChild
import com.arkivanov.decompose.Child

@OptIn(ExperimentalSharedTransitionApi::class)
public object SharedTransitionChildContent {

    @Composable
    public operator fun invoke(scope: SharedElementScope, child: Child.Created<*, *>) {
        (child.instance as SharedTransitionChild).content(scope, Modifier.fillMaxSize())
    }
}
