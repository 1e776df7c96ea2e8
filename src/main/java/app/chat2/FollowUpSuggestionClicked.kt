package app.chat2

/**
 * Event carrying the follow-up suggestion chip that was tapped.
 */
data class FollowUpSuggestionClicked(val suggestion: FollowUp) : ChatAction
