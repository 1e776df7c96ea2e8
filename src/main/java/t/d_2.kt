package t

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import app.chat2.W_2
import app.chat2.i_2
import app.richtext3.RichTextContent
import app.theme.SharedElementScope
import com.halilibo.richtext.ui.RichTextScope
import runtime.call

/** Chat message composables that restart lambdas call with their composer. */
object d_2 {
    /**
     * A chat row's message: [text] drawn as markdown (not selectable while [streaming]), indented
     * when [indented]; a link click hands the address to [onClick]. A [failed] message shows a
     * retry icon that runs [onRetry].
     */
    @JvmStatic
    fun f(scope: SharedElementScope, text: String, streaming: Boolean, failed: Boolean, onRetry: () -> Unit,
          onClick: (Any?) -> Unit, indented: Boolean, modifier: Modifier?, composer: Composer, changed: Int) = composer.call {
        Column((modifier ?: Modifier).padding(start = if (indented) 16.dp else 0.dp)) {
            RichTextContent(i_2(text), true, !streaming, W_2(), { onClick(it) }, false, true)(RichTextScope, currentComposer, 0)
            if (failed) {
                Icon(
                    painterResource(R.drawable.ic_vector_grok_regenerate_video),
                    null,
                    Modifier.padding(top = 4.dp).size(20.dp).clickable(onClick = onRetry),
                    MaterialTheme.colorScheme.error,
                )
            }
        }
    }
}
