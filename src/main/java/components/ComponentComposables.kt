/*
 * Gives Compose callers a static entry point that draws a Component.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import models.Component

object ComponentComposables {
    /** Draws [component]'s content. */
    @JvmStatic
    @Composable
    fun ComponentContent(component: Component, modifier: Modifier = Modifier) {
        // The default is the empty Modifier, and it is passed on unchanged.
        component.Content(modifier)
    }
}
