package app.feed

import app.image.feed.SocketConnectionState as FeedStatus
import network.ConnectionState as SessionStatus

/** Packs the three combined values into a triple. */
private val tripleOf: suspend (FeedStatus, SessionStatus, Boolean) -> Triple<FeedStatus, SessionStatus, Boolean> =
    ::Triple

/** [tripleOf] as the combine function of the feed's connection state (values in the flows' order). */
object StateFactory : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(feed: Any?, session: Any?, reconnecting: Any?): Any? =
        tripleOf(feed as FeedStatus, session as SessionStatus, reconnecting as Boolean)
}
