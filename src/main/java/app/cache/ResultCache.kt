package app.cache

import kotlin.time.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A per-consumer cache that the graph makes fresh for each consumer (app/chat/list/ServiceProviderFactory.kt
 * case 8, app/otp/AppCacheHolder.java, the task form's mapper).
 */
class ResultCache {
    /** The time a new task is scheduled at: the next full hour. */
    val taskSchedule: LocalTime
        get() {
            val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
            return LocalTime((now.hour + 1) % 24, 0)
        }
}
