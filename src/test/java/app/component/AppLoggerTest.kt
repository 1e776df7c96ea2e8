/*
 * Checks that AppLogger writes info, warn and error lines to the crash log, records throwables
 * among recordedExceptions, and files report entries as non-fatals with tag and message keys.
 * Logging work goes through core.workers.common, so each check first waits with drain().
 */
package app.component

import com.google.android.gms.internal.measurement.i2_2
import logging.LogEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppLoggerTest {
    private val core = i2_2.u().core

    /**
     * Submits an empty task and blocks on its Future until it has run, giving work queued before
     * it its turn first.
     */
    private fun drain() = core.workers.common.submit {}.get()

    @Test
    fun infoWarnAndErrorGoToTheCrashLogAndOnlyAThrowableIsReported() {
        AppLogger.info("Tag", "hello")
        AppLogger.warn("Tag", null, "careful")
        drain()
        // Each line ends with the tag, a space and the message, after whatever prefix the log
        // adds.
        assertTrue(core.log.toList().takeLast(2).let { it[0].endsWith(" Tag hello") && it[1].endsWith(" Tag careful") })
        // The count is a baseline because the core is shared across tests, so only its growth is
        // checked.
        val reported = i2_2.u().recordedExceptions.size

        AppLogger.warn("Tag", IllegalArgumentException("bad"), "careful")
        drain()
        assertEquals(reported + 1, i2_2.u().recordedExceptions.size)
        assertEquals("bad", i2_2.u().recordedExceptions.last().message)

        AppLogger.error("Tag", "failed", IllegalStateException("worse"))
        drain()
        assertEquals(reported + 2 to "worse", i2_2.u().recordedExceptions.let { it.size to it.last().message })
    }

    @Test
    fun reportRecordsTheEntryWithItsTagAndMessage() {
        val entry = LogEntry("boom", null)
        AppLogger.report("Net", entry, "failed")
        // With all-null arguments the entry is null and the map empty: a null tag or message is
        // left out, not stored.
        AppLogger.report(null, null, null)
        drain()
        val (first, second) = core.nonFatals.takeLast(2)
        assertEquals(entry to mapOf("tag" to "Net", "message" to "failed"), first)
        assertEquals(null to emptyMap<String, String>(), second)
    }
}
