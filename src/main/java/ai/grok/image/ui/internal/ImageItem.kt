package ai.grok.image.ui.internal

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.feed.ImageFeedItem
import app.theme.SharedElementScope
import app.ui.components.GrokAsyncImage
import media.ImageAsset

/**
 * An image grid cell: [item]'s image, cropped to the cell; a tap hands the item to [onClick]. The
 * shared-element scope, action handler and share-preview state are the cell's, not read here.
 */
@Composable
fun ImageItem(
    sharedElementScope: SharedElementScope,
    item: ImageFeedItem,
    onClick: (Any?) -> Unit,
    actionHandler: (Any?, Any?) -> Unit,
    isPreviewLoading: ImageAsset,
    onShareLoadingChange: (ImageAsset) -> Unit,
    modifier: Modifier,
) {
    GrokAsyncImage(item.image?.url ?: item.image?.uri, item.prompt, modifier.clickable { onClick(item) }, ContentScale.Crop)
}
