/*
 * Supplies the content body for an animated visibility block: each call adds 12dp of bottom
 * padding to the given modifier and renders ToggleSection with the content callback and the
 * visible flag.
 */
package app.chat.input

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import toggle.ToggleSection

class AnimatedContentLambda(
    val modifier: Modifier,
    val visible: Boolean,
    val content: (Boolean) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, int: Int) {
        val modifierWithPadding = modifier.padding(bottom = 12.dp)
        ToggleSection.render(0, composer, modifierWithPadding, null, content, visible)
    }
}
