/*
 * Exercises RichTextContent and MarkdownNodeRenderer on the JVM. The first test composes a mixed
 * message into an offscreen ImageComposeScene and writes the frame to target/richtext.png. It
 * counts dark and blue pixels, then taps the first blue pixel and expects the link handler to
 * receive the destination. The second test calls the renderer directly on a RichTextString.Builder
 * and checks that only link nodes gain a clickable annotation.
 */
package app.richtext3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.chat2.W_2
import app.chat2.i_2
import ast.ASTNode
import ast.AstLink
import ast.AstText
import ast.ASTNodeLinks
import com.halilibo.richtext.ui.RichTextScope
import com.halilibo.richtext.ui.string.RichTextString
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class RichTextContentJvmTest {

    /**
     * Holds one of each block kind (heading, list, fenced code, link, table and display math), so
     * a single render passes through all of them.
     */
    private val message = "# Release notes\n\n- faster start\n- smaller build\n\n```kotlin\nval x = 1\n```\n\n" +
        "Read [the docs](https://docs.example) first.\n\n| Name | Size |\n|---|---|\n| core | 12 |\n| ui | 30 |\n\n\\[\nE = mc^2\n\\]\n"

    @Test
    fun rendersAMessageBody() {
        val clicked = mutableListOf<String>()
        val body = RichTextContent(i_2(message), false, false, W_2(), { clicked += it }, false, false)
        val scene = ImageComposeScene(420, 520, Density(1f)) {
            Box(Modifier.background(Color.White).padding(12.dp)) { body(RichTextScope, currentComposer, 0) }
        }
        try {
            // The message is parsed in an effect, so a second frame is drawn to be sure it shows.
            scene.render()
            // The argument is a frame time in nanoseconds, 16 ms here, so this second frame comes
            // after the first.
            val image = scene.render(16_000_000)
            File("target/richtext.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            // Black text, and the link's blue.
            assertTrue(count(image) { it.red < 0.3f && it.blue < 0.3f } > 3000)
            assertTrue(count(image) { it.blue > 0.6f && it.red < 0.4f } > 30)
            // A tap on the link's blue hands its destination to the message's link handler.
            val link = first(image) { it.blue > 0.6f && it.red < 0.4f }
            listOf(PointerEventType.Press, PointerEventType.Release).forEach { scene.sendPointerEvent(it, link) }
            assertEquals(listOf("https://docs.example"), clicked)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aLinkClickHandsOnItsDestination() {
        val clicked = mutableListOf<String>()
        val link = ASTNode(AstLink("https://docs.example", ""), ASTNodeLinks())
        val builder = RichTextString.Builder()
        MarkdownNodeRenderer(W_2()) { clicked += it }(RichTextScope, link, builder) { builder.append("docs") }
        val annotation = builder.toRichTextString().annotated.getLinkAnnotations(0, 4).single().item as LinkAnnotation.Clickable
        annotation.linkInteractionListener!!.onClick(annotation)
        assertEquals(listOf("https://docs.example"), clicked)
        // Other nodes get the default drawing alone.
        MarkdownNodeRenderer(W_2()) { clicked += it }(RichTextScope, ASTNode(AstText("x")), builder) { builder.append("x") }
        // Both renders append to the same builder, so "docs" plus "x" spans five characters; still
        // one annotation shows the text node added none.
        assertEquals(1, builder.toRichTextString().annotated.getLinkAnnotations(0, 5).size)
    }

    private fun first(image: org.jetbrains.skia.Image, test: (Color) -> Boolean): Offset {
        val bitmap = org.jetbrains.skia.Bitmap().apply { allocN32Pixels(image.width, image.height); image.readPixels(this) }
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) if (test(Color(bitmap.getColor(x, y)))) return Offset(x.toFloat(), y.toFloat())
        error("no such pixel")
    }

    /**
     * Copies the image into an N32 bitmap and tests every pixel; first above uses the same copy
     * but stops at the first match and fails when none matches.
     */
    private fun count(image: org.jetbrains.skia.Image, test: (Color) -> Boolean): Int {
        val bitmap = org.jetbrains.skia.Bitmap().apply { allocN32Pixels(image.width, image.height); image.readPixels(this) }
        var n = 0
        for (y in 0 until bitmap.height) for (x in 0 until bitmap.width) if (test(Color(bitmap.getColor(x, y)))) n++
        return n
    }
}
