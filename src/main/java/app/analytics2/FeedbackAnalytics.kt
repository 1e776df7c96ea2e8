package app.analytics2

/** The analytics that the satisfaction survey tracks its answers with. */
typealias FeedbackAnalytics = Analytics
