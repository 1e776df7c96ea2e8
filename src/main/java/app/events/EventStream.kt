package app.events

import kotlinx.coroutines.flow.Flow

/** One-time events of a screen, each delivered to a single collector. */
interface EventStream : Flow<Any?>
