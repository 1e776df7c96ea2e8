package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.call

/** rememberComposableLambda(key, tracked, block), for callers that hold the composer. */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = composer.call { rememberComposableLambda(key, true, block) }
}
