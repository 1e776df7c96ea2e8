package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/** Spaced slots of the survey and picker screens, for Java restart lambdas. */
object SpacingValues {
    /** [content] (the progress indicator) centred, padded by [horizontal] and [vertical] dp. */
    @JvmStatic
    fun progressIndicator(horizontal: Float, vertical: Float, content: ComposableLambda, composer: Composer, changed: Int) =
        composer.call {
            Box(Modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp), contentAlignment = Alignment.Center) {
                @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit)()
            }
        }
}
