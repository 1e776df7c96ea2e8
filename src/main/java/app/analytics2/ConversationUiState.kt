package app.analytics2

/** The job that turns tracked events into satisfaction points, as SatisfactionManager names it. */
typealias ConversationUiState = EventTrackingJob
