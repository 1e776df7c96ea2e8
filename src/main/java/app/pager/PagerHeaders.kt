package app.pager

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/** The room of the screen's top bar (56dp) above a page's content. */
object PagerHeaders {
    @JvmStatic
    fun header(composer: Composer, changed: Int) = composer.call { Spacer(Modifier.height(56.dp)) }
}
