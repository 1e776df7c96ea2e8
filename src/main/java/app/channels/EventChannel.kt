package app.channels

import kotlinx.coroutines.channels.Channel

/** A screen's one-off events to its UI, each received once. */
typealias EventChannel = Channel<Any?>
