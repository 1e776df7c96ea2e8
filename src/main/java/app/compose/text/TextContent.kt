package app.compose.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.richtext.ChatMessageState
import app.richtext.ChatViewModel
import app.richtext.IUploadBatchesCallback
import graphics.ColorUtils
import runtime.call

/** Rich text drawn in the Material3 text style and content colour, for Java restart lambdas. */
object TextContent {
    /** [content] as rich text in [style] under [modifier], its text in Material3's style and colour. */
    @JvmStatic
    fun Content(modifier: Modifier?, style: ChatMessageState?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            CompositionLocalProvider(
                IUploadBatchesCallback.TextColorProvider provides LocalTextStyle.current,
                IUploadBatchesCallback.colorLocal provides ColorUtils(LocalContentColor.current.value.toLong()),
            ) {
                ChatViewModel.ChatContent(modifier, style, content, androidx.compose.runtime.currentComposer, 0, 0)
            }
        }
}
