package v4

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call

/** A Material3 surface, for Java restart lambdas that hold their composer. */
object SurfaceContainer {
    /** [content] on a surface under [modifier] (none: the plain modifier). */
    @JvmStatic
    fun render(modifier: Modifier?, content: Function2<Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Surface(modifier ?: Modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
}
