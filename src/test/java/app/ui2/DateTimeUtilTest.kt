package app.ui2

import cache.ResultCache
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * DateTimeUtil.formatRelativeTime, the MFA device list's "last used" label (LoginComponentTest
 * checks a weekday): a time ahead of the clock is "now", under a day the clock time, and from a
 * week on the date, with the year only when it is not this year's.
 */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class DateTimeUtilTest {
    private fun label(value: Instant) =
        DateTimeUtil.formatRelativeTime(value, RuntimeEnvironment.getApplication().resources, ResultCache())

    private fun format(pattern: String, value: Instant) =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(value.toJavaInstant().atZone(ZoneId.systemDefault()))

    @Test
    fun theLabelFollowsHowLongAgoTheTimeWas() {
        val now = Clock.System.now()
        assertEquals("now", label(now + 5.minutes))
        val yesterday = now - 23.hours
        assertEquals(format("h:mm a", yesterday), label(yesterday))
        val longAgo = now - 400.days
        assertEquals(format("MMM dd, yyyy", longAgo), label(longAgo))
        // Noon of this year's 1 January, once it is a week past.
        val newYear = Instant.fromEpochMilliseconds(
            ZonedDateTime.now().withDayOfYear(1).withHour(12).toInstant().toEpochMilli()
        )
        if (now - newYear >= 7.days) assertEquals(format("MMM dd", newYear), label(newYear))
    }
}
