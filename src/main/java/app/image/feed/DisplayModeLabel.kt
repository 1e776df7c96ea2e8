package app.image.feed

import ai.x.grok.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The name of a display mode on its tab: "Video" or "Image". */
@Composable
fun DisplayModeLabel(mode: DisplayMode) {
    Text(stringResource(if (mode == DisplayMode.VIDEO) R.string.grok_display_mode_video else R.string.grok_display_mode_image))
}
