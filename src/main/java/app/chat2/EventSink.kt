package app.chat2

import app.analytics2.Analytics

/** Where the chat controller's events are reported: the user's analytics. */
class EventSink(@JvmField val analytics: Analytics)
