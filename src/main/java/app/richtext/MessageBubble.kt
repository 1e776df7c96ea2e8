package app.richtext

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import runtime.call

/** The rich-text style in force, for Java restart lambdas that hold their composer. */
object MessageBubble {
    /** The style rich-text blocks provide to what they contain. */
    @JvmField
    val LocalStyle: ProvidableCompositionLocal<ChatMessageState> = compositionLocalOf { ChatMessageState.j }

    /** The style in force in [scope]. */
    @JvmStatic
    fun b(scope: ChatMessage, composer: Composer): ChatMessageState = composer.call { LocalStyle.current }
}
