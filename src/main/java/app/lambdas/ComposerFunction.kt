package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposedModifier
import app.util.AppUtils

/**
 * Functions over a composer. Kind 3 folds a modifier chain: each [ComposedModifier] element is
 * made in the composition (and what it gives folded the same way), the others are kept.
 */
class ComposerFunction(private val kind: Int, private val composer: Composer) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        3 -> {
            val made = if (element is ComposedModifier) {
                AppUtils.withOptionalModifier(composer, element.factory(Modifier, composer, 0) as Modifier)
            } else {
                element as Modifier
            }
            (acc as Modifier).then(made)
        }
        else -> throw IllegalStateException("ComposerFunction kind $kind")
    }
}
