package imagegen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backstack.CommonUtils
import containers.SectionContainer
import app.image.feed.DisplayMode
import items.MediaItem
import app.imagegen.flow.ComposeLambda
import app.chat.list.ListItemContent
import sources.MediaSource

/**
 * A composable representing media row content: a row with the tab content and, when a media item
 * is given, a second block, followed by a section container.
 *
 * @param isAvailable A Boolean passed to the section container.
 * @param imageAvailable A Boolean flag controlling the visibility of the row's blocks.
 * @param mediaUrl The media item; the second block is only composed when it is not null.
 * @param displayMode The selected tab; the second block is only visible for video.
 * @param onImageDetailChanged A lambda passed to the tab content and to the section content.
 * @param onMediaSelected The media source passed to the second block.
 */
@Composable
fun MediaRowContent(
    isAvailable: Boolean,
    imageAvailable: Boolean,
    mediaUrl: MediaItem?,
    displayMode: DisplayMode,
    onImageDetailChanged: (DisplayMode) -> Unit,
    onMediaSelected: MediaSource
) {
    // Start, end and bottom padding are set here; the top 12dp comes from the row below.
    val modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tab content's visibility follows imageAvailable alone.
            CommonUtils.AnimatedVisibilityBlock(
                imageAvailable,
                content = ComposeLambda(25, displayMode, onImageDetailChanged)
            )
            // The spacer takes all free width, pushing the second block to the row's end.
            Spacer(Modifier.weight(1f, fill = true))
            // With no media item nothing is composed here at all. Otherwise the block shows only
            // when imageAvailable is true and the video tab is selected.
            mediaUrl?.let { url ->
                CommonUtils.AnimatedVisibilityBlock(imageAvailable && displayMode == DisplayMode.VIDEO, content = ComposeLambda(
                    26,
                    onMediaSelected,
                    url
                ))
            }
        }
        // The section container depends on isAvailable, not on imageAvailable, so it can show
        // while the row's blocks are hidden.
        SectionContainer(isAvailable, content = ListItemContent(onImageDetailChanged, 3))
    }
}
