/*
 * Renders small Compose scenes at one pixel per dp to check that HorizontalScrollLayoutModifier
 * shifts wide content left by a ScrollerPosition's value, and that a cursor past the visible width
 * sets that position to the overflow. A third test applies ClearAndSetSemantics to a bare
 * SemanticsConfiguration and reads back the toggle state and Disabled flag it writes.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import semantics.ClearAndSetSemantics
import java.io.File

class HorizontalScrollJvmTest {
    /**
     * Draws a 100 by 20 scene whose 240 dp row is wider than its box, and returns the ARGB color
     * at column x on the middle row. When file is non-null, the frame is also saved as a PNG.
     */
    private fun pixelAt(scroll: Int, x: Int, file: String?): Int {
        val scene = ImageComposeScene(100, 20, Density(1f)) {
            // The modifier gets an empty text, a cursor offset of 0 and a layout lambda that
            // returns null, so only the given scroll value differs between calls.
            val modifier = HorizontalScrollLayoutModifier(
                ScrollerPosition(scroll), 0, TransformedText(AnnotatedString(""), OffsetMapping.Identity), { null },
            )
            Box(Modifier.width(100.dp).then(modifier)) {
                Row {
                    Box(Modifier.size(40.dp, 20.dp).background(Color.Red))
                    Box(Modifier.size(200.dp, 20.dp).background(Color.Blue))
                }
            }
        }
        try {
            val image = scene.render()
            if (file != null) File(file).writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            return org.jetbrains.skia.Bitmap.makeFromImage(image).getColor(x, 10)
        } finally {
            scene.close()
        }
    }

    @Test
    fun wideContentIsShiftedLeftByTheScrollValue() {
        // Unscrolled, the red lead-in shows at the left; scrolled by 40 it is gone and blue shows.
        assertEquals(0xFFFF0000.toInt(), pixelAt(0, 5, null))
        // At scroll 40, pixel x 5 shows content x 45, which is past the 40 px red box and inside
        // the blue one.
        assertEquals(0xFF0000FF.toInt(), pixelAt(40, 5, "target/ui.png"))
    }

    @Test
    fun typingPastTheFieldWidthScrollsTheCursorIntoView() {
        // A single line wider than the 100 px field, with the cursor after its last character.
        val text = "The quick brown fox jumps over the lazy dog"
        val scroller = ScrollerPosition()
        var layout: TextLayoutResult? = null
        val scene = ImageComposeScene(100, 20, Density(1f)) {
            val modifier = HorizontalScrollLayoutModifier(
                scroller, text.length, TransformedText(AnnotatedString(text), OffsetMapping.Identity), { layout },
            )
            Box(Modifier.width(100.dp).then(modifier)) {
                BasicText(text, softWrap = false, maxLines = 1, onTextLayout = { layout = it })
            }
        }
        try {
            scene.render()
        } finally {
            scene.close()
        }
        // With Density(1f) pixels equal dp, so the amount by which the laid-out line exceeds the
        // 100 px field is both the scroll range and, with the cursor at the end, the scroll value.
        val overflow = layout!!.size.width - 100
        assertTrue(overflow > 0)
        assertEquals(overflow, scroller.maximum)
        assertEquals(overflow, scroller.value)
    }

    @Test
    fun switchSemanticsSetStateAndDisabledUnlessCleared() {
        val kept = SemanticsConfiguration().also { ClearAndSetSemantics(true, false).invoke(it) }
        assertEquals(ToggleableState.On, kept[SemanticsProperties.ToggleableState])
        assertTrue(kept.contains(SemanticsProperties.Disabled))
        val cleared = SemanticsConfiguration().also { ClearAndSetSemantics(false, true).invoke(it) }
        assertEquals(ToggleableState.Off, cleared[SemanticsProperties.ToggleableState])
        assertTrue(!cleared.contains(SemanticsProperties.Disabled))
    }
}
