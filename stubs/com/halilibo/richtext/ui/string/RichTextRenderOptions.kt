// Stands in for compose-richtext's RichTextRenderOptions (richtext-ui, not served by Maven Central):
// the render settings the callers copy; this stand-in draws text at once and does not animate.
package com.halilibo.richtext.ui.string

data class RichTextRenderOptions(
    val animate: Boolean = false,
    val textFadeInMs: Int = 500,
    val debounceMs: Int = 100050,
    val delayExponent: Double = 0.7,
    val onlyRenderVisibleText: Boolean = false,
) {
    companion object {
        val Default = RichTextRenderOptions()
    }
}
