package app.node

/** The owner of the drawing-parameter pools of the feed group nodes. */
object FeedGroupIdCompanion
