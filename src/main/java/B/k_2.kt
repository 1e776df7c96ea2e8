package B

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Ref
import runtime.call

/**
 * A composable content lambda chosen by [kind]; only kind 11 is called: the content of
 * AbstractDecoder.ConnectionTimingsReport's SelectionContainer, handed the context, the token
 * request id and the report it built ([third], a Ref holding the report string). Inferred from
 * that one caller: no file shows this body, so it draws the report as (selectable) Text. The
 * report already names the token request id; the context is held but not read.
 */
class k_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            11 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val report = (third as Ref.ObjectRef<String>).element
                    composer.call { Text(report) }
                }
            }
            else -> throw IllegalArgumentException("no content of kind $kind")
        }
    }
}
