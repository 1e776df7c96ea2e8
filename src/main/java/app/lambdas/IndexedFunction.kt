package app.lambdas

import app.chat.ui2.LatexIcon
import app.latex.VoiceOption

/**
 * A no-argument function whose work is chosen by index. Kind 12 lays out a LatexIcon's formula;
 * a formula that does not parse lays out as null, so the icon takes no room.
 */
class IndexedFunction(
    private val index: Int,
    private val captured: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        12 -> {
            val icon = captured as LatexIcon
            try {
                VoiceOption(icon.latex, LATEX_TEXT_SIZE, icon.textColor)
            } catch (e: RuntimeException) {
                null
            }
        }
        else -> throw IllegalArgumentException("no function $index")
    }

    private companion object {
        /** Formula text size in pixels. */
        const val LATEX_TEXT_SIZE = 48f
    }
}
