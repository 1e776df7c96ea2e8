package app.res

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.call

/** String resources read in a composition. */
object Strings {
    /** The string of resource [id]. */
    @JvmStatic
    fun resolve(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
