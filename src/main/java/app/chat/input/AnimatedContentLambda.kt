package app.chat.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import toggle.ToggleSection

/**
 * Content for a scoped slot: the scope and int arguments go unused, and ToggleSection always
 * renders with visible and content.
 */
class AnimatedContentLambda(
    val modifier: Modifier,
    val visible: Boolean,
    val content: (Boolean) -> Unit
) : Function3<g2.D_2, Composer, Int, Unit> {

    override fun invoke(scope: g2.D_2, composer: Composer, int: Int) {
        val modifierWithPadding = androidx.compose.foundation.layout.c_2.o(modifier, 0f, 0f, 0f, 12, 7)
        ToggleSection.render(0, composer, modifierWithPadding, null, content, visible)
    }
}
