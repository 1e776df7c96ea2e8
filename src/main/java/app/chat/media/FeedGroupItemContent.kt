/*
 * Renders one lazy grid cell of a feed group. The entry at index is cast to ImageFeedItem and
 * passed to ImageItem together with the shared element scope, the image, the state setter and
 * callbacks built from onItemSelected. The modifier always carries hazeSource and adds placement
 * animation only for items that pass the check below.
 */
package app.chat.media

import ai.grok.image.ui.internal.ImageItem
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.blur.hazeSource
import app.imagefeed.SelectorCallbackMapper
import app.home.ui.ImageActionHandler
import media.ImageAsset
import app.image.feed.FeedGroup
import app.image.feed.ImageFeedItem
import drawing.DrawArea as TextFieldCallback
import app.theme.SharedElementScope
import app.callbacks.StateSetterFunction

class FeedGroupItemContent(
    val items: List<Any?>,
    val sharedElementScope: SharedElementScope,
    val onItemSelected: (Any?) -> Unit,
    val image: ImageAsset,
    val stateSetter: StateSetterFunction,
    val textFieldCallback: TextFieldCallback,
    val feedGroup: FeedGroup
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        (items[index] as ImageFeedItem).apply {
            // Both wrappers are remembered. They are rebuilt only when onSelect changes, and the
            // action handler is also rebuilt when the item changes.
            ImageItem(
                sharedElementScope,
                this,
                onItemSelected.let { remember(it) { SelectorCallbackMapper(it, 3) } },
                onItemSelected.let { onSelect -> remember(onSelect, this) { ImageActionHandler(onSelect, this, 1) } },
                image,
                stateSetter,
                Modifier.hazeSource(textFieldCallback).let { modifier ->
                    if ("dummy" !in jobId && feedGroup.id.value != "PRESET_FEED_GROUP") {
                        // An item whose jobId contains "dummy", or any item in the
                        // "PRESET_FEED_GROUP" group, keeps the plain modifier and never gets
                        // animateItem.
                        with(scope) { modifier.animateItem() }
                    } else {
                        modifier
                    }
                }
            )
        }
    }
}
