/*
 * Renders a tinted icon for the IMAGE and VIDEO display modes, each with its own localized content
 * description.
 */
package imagegen

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.image.feed.DisplayMode
import app.ui.animation.UiComponents
import app.ui.compose3.StringResources.getStringRes
import androidx.compose.ui.draw.rotate as tilt
import app.util.AppUtils

/**
 * Icon with its content description for a tab.
 */
val TabContentRenderer: @Composable (DisplayMode) -> Unit = { tab ->
    when (tab) {
        DisplayMode.IMAGE -> {
            AppUtils.TintedIcon(
                UiComponents.ICON_IMAGE_HILLS,
                getStringRes(currentComposer, R.string.grok_image_image_tab_description),
                null, 0L, false, currentComposer, 0, 28
            )
        }

        DisplayMode.VIDEO -> {
            // The video icon is rotated 10 degrees counterclockwise through the modifier. It
            // passes 24 as the last argument, where the image icon passes null and 28.
            AppUtils.TintedIcon(
                UiComponents.ICON_VIDEO,
                getStringRes(currentComposer, R.string.grok_image_video_tab_description),
                Modifier.tilt(-10.0f), 0L, false, currentComposer, 0, 24
            )
        }
    }
}
