/*
 * Turns instants into short display strings in the device's current time zone and default locale.
 * formatRelativeTime picks a format by elapsed time: a now string, clock time, or weekday.
 * Anything a week or older falls back to formatDate, which shows month and day and adds the year
 * only when it differs from the current year.
 */
package app.ui2

import ai.x.grok.R
import android.content.res.Resources
import cache.ResultCache
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
object DateTimeUtil {
    /**
     * These formatters are built once, when the object is initialized, so a later change of the
     * default locale is not picked up.
     */
    val formatterTime = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
    val weekdayFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault())
    val monthDayFormatter = DateTimeFormatter.ofPattern("MMM dd", Locale.getDefault())
    val monthDayYearFormatter = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault())
    private val monthYearFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())

    fun formatDate(value: Instant, resultCache: ResultCache): String {
        val now = Clock.System.now()
        val nowDate = now.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
        val valueDate = value.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()

        // Years are compared in local time, so an instant from last December, viewed in January,
        // carries its year, while one from earlier this year shows only month and day.
        val isSameYear = nowDate.year == valueDate.year
        val fmt = if (isSameYear) {
            monthDayFormatter
        } else {
            monthDayYearFormatter
        }
        return fmt.format(valueDate)
    }

    fun formatRelativeTime(value: Instant, resources: Resources, resultCache: ResultCache): String {
        val now = Clock.System.now()
        val duration = now - value

        // Zero or negative elapsed time, which includes instants in the future, shows the now
        // string.
        if (duration <= 0.milliseconds) {
            return resources.getString(R.string.x_lite_now)
        }
        // Anything under 24 hours shows clock time even if it fell on the previous calendar day;
        // for example, 23 hours ago shows as a time, not a weekday.
        if (duration < 1.days) {
            val valueDate = value.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
            return formatterTime.format(valueDate)
        }
        if (duration < 7.days) {
            val valueDate = value.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
            return weekdayFormatter.format(valueDate)
        }
        return formatDate(value, resultCache)
    }
}
