package app.ui.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import runtime.call

/** The screen scaffold, for Java restart lambdas that hold their composer. */
object ScaffoldLayout {
    /**
     * A material3 scaffold: [topBar], [snackbar], [fab] at [fabPosition] (0 start, 1 centre, 2 end,
     * else end over the bottom bar), [bottomBar], and [content] given the padding the bars leave,
     * inside [contentWindowInsets].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Layout(fabPosition: Int, topBar: Function2<Composer, Int, Unit>, content: ComposableLambda, snackbar: Function2<Composer, Int, Unit>,
               fab: Function2<Composer, Int, Unit>, contentWindowInsets: WindowInsets, bottomBar: Function2<Composer, Int, Unit>,
               composer: Composer, changed: Int) =
        composer.call {
            Scaffold(
                topBar = topBar as @Composable () -> Unit,
                bottomBar = bottomBar as @Composable () -> Unit,
                snackbarHost = snackbar as @Composable () -> Unit,
                floatingActionButton = fab as @Composable () -> Unit,
                floatingActionButtonPosition = when (fabPosition) {
                    0 -> FabPosition.Start
                    1 -> FabPosition.Center
                    2 -> FabPosition.End
                    else -> FabPosition.EndOverlay
                },
                contentWindowInsets = contentWindowInsets,
            ) { padding -> (content as @Composable (PaddingValues) -> Unit)(padding) }
        }

    /** The same scaffold, under the name its composable-lambda body (ContentSlotLambda) calls. */
    @JvmStatic
    fun renderScaffold(fabPosition: Int, topBar: Function2<Composer, Int, Unit>, content: ComposableLambda, snackbar: Function2<Composer, Int, Unit>,
                       fab: Function2<Composer, Int, Unit>, contentWindowInsets: WindowInsets, bottomBar: Function2<Composer, Int, Unit>,
                       composer: Composer, changed: Int) =
        Layout(fabPosition, topBar, content, snackbar, fab, contentWindowInsets, bottomBar, composer, changed)
}
