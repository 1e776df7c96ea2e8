package Fc

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * The bars of AbstractDecoder.ScreenScaffold's Scaffold, by [kind]: 1 the top bar, 2 the bottom
 * bar, each handed the screen's view model and its collected state. Inferred from those two calls;
 * no file shows what the bars hold, so they draw nothing (the Scaffold gives them no height).
 */
class z_2(private val viewModel: p_2, private val state: State<Any?>, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1, 2 -> if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else -> throw IllegalArgumentException("no bar of kind $kind")
        }
    }
}
