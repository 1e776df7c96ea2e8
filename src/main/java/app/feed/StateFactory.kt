package app.feed

import app.image.feed.FeedStatus
import app.session.SessionStatus

/** Packs the three combined values into a triple. */
private val tripleOf: suspend (FeedStatus, SessionStatus, Boolean) -> Triple<FeedStatus, SessionStatus, Boolean> =
    ::Triple
