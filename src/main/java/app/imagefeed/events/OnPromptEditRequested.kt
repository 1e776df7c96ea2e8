/*
 * Action event requesting prompt editing for the given feed group id.
 */
package app.imagefeed.events

import app.image.feed.FeedGroupId

data class OnPromptEditRequested(val feedGroupId: FeedGroupId) : ImageFeedAction
