package timezones

import java.time.Clock

/** Where the current time zone is read from. */
object ZoneSource {
    @JvmStatic
    fun current(): Clock = Clock.systemDefaultZone()
}
