package app.progress

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call

/** The indeterminate progress bar shown while a sign-in runs. */
object LoadingIndicators {
    @JvmStatic
    fun indicator(kind: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier, unused: Boolean) =
        composer.call { LinearProgressIndicator(modifier) }
}
