package profile

import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import runtime.call

/** The profile card, for Java restart lambdas that hold their composer. */
object ProfileCardUi {
    /** A card holding [content]; a click runs [onClick]. */
    @JvmStatic
    fun ProfileCard(modifier: Modifier?, onClick: Function0<Unit>, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Card(onClick, modifier ?: Modifier) {
                content.invoke(this, currentComposer, 0)
            }
        }
}
