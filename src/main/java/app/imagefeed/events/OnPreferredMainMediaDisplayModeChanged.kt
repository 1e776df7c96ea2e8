/*
 * Action event carrying the newly chosen display mode for main media.
 */
package app.imagefeed.events

import app.image.feed.DisplayMode

data class OnPreferredMainMediaDisplayModeChanged(val mode: DisplayMode) : ImageFeedAction
