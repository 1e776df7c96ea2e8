package app.analytics2

/** The satisfaction survey's owner, as the dialog listeners name it. */
typealias FeedbackController = SatisfactionManager
