package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [block] in the composition of this composer, for restart lambdas that hold the composer as a
 * plain argument (a composable lambda is compiled to a (Composer, Int) function).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
