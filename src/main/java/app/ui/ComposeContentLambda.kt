package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.call

/**
 * Composable-lambda bodies sharing one class; [kind] picks the body.
 * Kind 6 is the date picker dialog's column: [first] (the picker, a ColumnScope content) above a
 * row, at the end, of [second] (the dismiss button, may be null) then [third] (the confirm button).
 */
class ComposeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if ((changed as Number).toInt() and 3 == 2 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            6 -> c.call {
                Column(verticalArrangement = Arrangement.SpaceBetween) {
                    Box(Modifier.weight(1f, fill = false)) { (first as @Composable ColumnScope.() -> Unit)(this@Column) }
                    Box(Modifier.align(Alignment.End).padding(end = 6.dp, bottom = 8.dp)) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            (second as (@Composable () -> Unit)?)?.invoke()
                            (third as @Composable () -> Unit)()
                        }
                    }
                }
            }
            else -> throw IllegalStateException("ComposeContentLambda kind $kind has no body here")
        }
        return Unit
    }
}
