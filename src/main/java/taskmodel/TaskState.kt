package taskmodel

import kotlin.time.Instant

/** Where a scheduled task stands: paused, failed, done, or waiting for its next run. */
sealed interface TaskState

data object PausedState : TaskState

data class ErrorState(val error: String?) : TaskState

data object CompletedState : TaskState

data class UpcomingState(val nextRun: Instant, val isDisabled: Boolean) : TaskState
