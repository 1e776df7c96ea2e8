/*
 * Turns one untyped callback argument into a typed event for delegate, chosen by kind. Kind 0
 * sends OnModelClicked with the model id's value, 1 sends OnPromptEditRequested for a FeedGroupId,
 * 2 sends ImageFeedRefresh, and any other kind sends OnImageClicked for an ImageFeedItem. A
 * mismatched argument type throws ClassCastException.
 */
package app.imagefeed

import app.image.feed.FeedGroupId
import app.image.feed.ImageFeedItem
import app.imagefeed.events.ImageFeedRefresh
import app.imagefeed.events.OnImageClicked
import app.imagefeed.events.OnPromptEditRequested
import app.ids.VoiceOption as ModelId

class SelectorCallbackMapper(
    val delegate: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val modelId = (obj as ModelId).value
                delegate(OnModelClicked(modelId))
            }
            1 -> {
                val feedGroupId = obj as FeedGroupId
                delegate(OnPromptEditRequested(feedGroupId))
            }
            // The argument is ignored here; a null obj is accepted only by this kind.
            2 -> {
                delegate(ImageFeedRefresh)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, so an unexpected kind is treated as
                // an image click.
                delegate(OnImageClicked(obj as ImageFeedItem))
            }
        }
    }
}
