package app.flow2

import kotlinx.coroutines.flow.Flow

/** The stream of sharing commands (an [ErrorEffect] each) that a [SharingStrategy] starts. */
interface ValueStream : Flow<Any?>
