package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import runtime.call

/** String resources read in the composition of a held composer. */
object StringResources {
    @JvmStatic
    fun getStringRes(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
