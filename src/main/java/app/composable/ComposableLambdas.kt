package app.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Composable lambdas remembered in the caller's composition. */
object ComposableLambdas {
    /** [block] (a (Composer, Int) function) as a tracked composable lambda under [key] (runtime's composableLambda). */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)

    /** The same, under the name the date picker's Java pieces call. */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(key, block, composer)
}
