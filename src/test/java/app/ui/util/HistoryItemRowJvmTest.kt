/*
 * Renders HistoryItemRow on a white box, selected and not, and compares the images by counting
 * pixels that are not opaque white. It then samples two pixels of the selected row to tell the
 * outline from the fill.
 */
package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import app.data.ConversationId
import app.history.HistoryItem
import org.jetbrains.skia.Image
import org.junit.Assert.assertTrue
import org.junit.Test

class HistoryItemRowJvmTest {
    private fun render(selected: Boolean): Image {
        val item = HistoryItem(ConversationId("c1"), "Trip plans", "Yesterday")
        val scene = ImageComposeScene(320, 90, Density(1f)) {
            Box(Modifier.background(Color.White)) {
                HistoryItemRow(item, {}, Modifier, null, selected, false)
            }
        }
        try {
            return scene.render()
        } finally {
            scene.close()
        }
    }

    private fun nonWhite(image: Image): Int {
        val bitmap = org.jetbrains.skia.Bitmap.makeFromImage(image)
        var count = 0
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
            // getColor returns ARGB packed in an Int, and opaque white 0xFFFFFFFF is -1, so any
            // other value counts.
            if (bitmap.getColor(x, y) != -1) count++
        }
        return count
    }

    @Test
    fun aSelectedRowIsFilledAndOutlined() {
        val plain = nonWhite(render(false))
        // The title and the subtitle are drawn either way.
        assertTrue(plain > 100)
        val selected = render(true)
        assertTrue(nonWhite(selected) > plain + 1000)
        // The outline, 8 px in from the side, is darker than the fill inside it.
        val pixels = org.jetbrains.skia.Bitmap.makeFromImage(selected)
        // Masking with 0xFF keeps the blue channel; a lower value at x 8 than at x 20 on the same
        // row means the outline is darker than the fill.
        assertTrue((pixels.getColor(8, 30) and 0xFF) < (pixels.getColor(20, 30) and 0xFF))
    }
}
