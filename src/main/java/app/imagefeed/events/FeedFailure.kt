package app.imagefeed.events

/** The image feed's failure screen: [events] takes what the user does there. */
class FeedFailure(@JvmField val events: EventSink) {
    /** Receives the feed's events. */
    fun interface EventSink {
        fun dispatch(event: Any)
    }
}
