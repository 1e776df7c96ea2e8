package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Lazily built defaults; kind 10 is the attachment strip's content padding. */
class DefaultsInitializer(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            10 -> PaddingValues(8.dp)
            else -> throw IllegalArgumentException("kind $kind")
        }
}
