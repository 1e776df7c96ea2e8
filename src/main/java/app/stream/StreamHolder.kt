package app.stream

import java.util.concurrent.atomic.AtomicReference

/** Holds the latest state of a stream, set from any thread (FeedCollector kind 16). */
class StreamHolder(initial: StreamState = StreamState()) {
    val current = AtomicReference(initial)
}
