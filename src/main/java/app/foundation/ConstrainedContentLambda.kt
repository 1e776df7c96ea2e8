package app.foundation

import androidx.compose.runtime.Composer

/** A constrained box's content composed with its [boxScope] as receiver. */
class ConstrainedContentLambda(val kind: Int, val content: Any, val boxScope: ConstrainedBoxScope) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Any?, Composer, Int) -> Any?)(boxScope, composer, changed)
    }
}
