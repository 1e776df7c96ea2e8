/*
 * Feed action raised when a feed item is clicked, carrying that item.
 */
package app.imagefeed.events

import app.image.feed.ImageFeedItem

data class OnImageClicked(
    val imageFeedItem: ImageFeedItem
) : ImageFeedAction
