/*
 * Action value carrying a feedback sheet state, compared by value.
 */
package app.actions

import app.image.feed.FeedbackSheetState

data class ShowFeedbackSheet(val feedbackSheetState: FeedbackSheetState) : Action
