/*
 * Draws the photos, files and camera menu rows into an off-screen Compose scene. It checks their
 * label texts, collected from the semantics tree, and that dark icon pixels appear in the left
 * strip. The file-level suppression lets the test call the row functions directly with
 * currentComposer and 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlinx.coroutines.Dispatchers

@RunWith(RobolectricTestRunner::class)
class AttachmentMenuRenderTest {

    @Test
    fun rendersTheAttachmentMenuRows() {
        val context = RuntimeEnvironment.getApplication()
        // The immediate main dispatcher runs composition on the Robolectric main looper. The
        // application and its configuration are supplied as LocalContext and LocalConfiguration,
        // so the rows have an Android context inside a plain scene.
        val scene = ImageComposeScene(240, 170, Density(1.5f), coroutineContext = Dispatchers.Main.immediate) {
            CompositionLocalProvider(LocalContext provides context, LocalConfiguration provides context.resources.configuration) {
                Column(Modifier.background(Color.White).padding(12.dp)) {
                    AttachmentMenuItems.photos(currentComposer, 0)
                    AttachmentMenuItems.files(currentComposer, 0)
                    AttachmentMenuItems.camera(currentComposer, 0)
                }
            }
        }
        try {
            val image = scene.render()
            File("target/chatui.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            val texts = mutableListOf<String>()
            // The unmerged tree keeps each row's Text on its own node, and the depth-first walk in
            // collect returns the labels in column order.
            collect(scene.semanticsOwners.single().unmergedRootSemanticsNode, texts)
            assertEquals(listOf("Photos", "Files", "Camera"), texts)
            // Each row's icon is drawn left of its label.
            val pixels = org.jetbrains.skia.Bitmap.makeFromImage(image)
            // Counts pixels in the leftmost 50 columns, across all 170 rows, whose low byte (blue)
            // is below 80 against the white background. More than 1,200 such pixels, 400 per row,
            // means icons were drawn there.
            val dark = (0 until 50).sumOf { x -> (0 until 170).count { y -> pixels.getColor(x, y) and 0xFF < 80 } }
            assertTrue(dark > 3 * 400)
        } finally {
            scene.close()
        }
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
