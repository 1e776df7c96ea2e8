package app.tasks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Where a saved task stands: archived, done, paused, or scheduled for its next run. */
@Serializable
sealed class GrokTaskStatus {
    @Serializable
    data object Archived : GrokTaskStatus()

    @Serializable
    data object Completed : GrokTaskStatus()

    @Serializable
    data class Paused(val pausedAtMillis: Long? = null) : GrokTaskStatus()

    @Serializable
    data class Scheduled(val nextRunMillis: Long) : GrokTaskStatus()
}

object PausedStatusSerializer : KSerializer<GrokTaskStatus.Paused> by GrokTaskStatus.Paused.serializer()

object ScheduledStatusSerializer : KSerializer<GrokTaskStatus.Scheduled> by GrokTaskStatus.Scheduled.serializer()
