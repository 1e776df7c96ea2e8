package app.sources

import kotlinx.coroutines.flow.Flow

/** A flow whose values go through a filter before reaching the collector. */
typealias SourceFlow = Flow<Any?>
