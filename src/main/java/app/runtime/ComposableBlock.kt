package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable block, as a composable lambda instance holds it. */
typealias ComposableBlock = @Composable () -> Unit

/** The composable lambda of [block] under [key] (recomposition tracked when [tracked]). */
@Suppress("UNCHECKED_CAST")
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableBlock =
    composableLambdaInstance(key, tracked, block) as ComposableBlock
