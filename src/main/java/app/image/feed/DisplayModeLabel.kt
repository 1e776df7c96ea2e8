package app.image.feed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The name of a display mode on its tab: "Video" or "Image". */
@Composable
fun DisplayModeLabel(mode: DisplayMode) {
    Text(if (mode == DisplayMode.VIDEO) "Video" else "Image")
}
