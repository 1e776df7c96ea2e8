/*
 * Checks the delay sequence that ExponentialBackoff returns and that it never goes below zero.
 */
package flow.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ExponentialBackoffTest {
    @Test
    fun delaysDoubleFromHundredUpToTheCeilingWithJitter() {
        val backoff = ExponentialBackoff()
        // The base doubles from 100 ms and is capped at 1000, and each returned delay may differ
        // from it by less than 25 ms either way.
        for (base in longArrayOf(100, 200, 400, 800, 1000, 1000)) {
            val delay = backoff.nextDelay()
            assertTrue("$delay near $base", delay in base - 25 until base + 25)
        }
        assertEquals(1000L, backoff.currentDelayMs)
    }

    @Test
    fun aNegativeOffsetNeverGivesANegativeWait() {
        // With the base forced to 0, any negative jitter would go below zero; 20 calls check that
        // none does.
        val backoff = ExponentialBackoff().apply { currentDelayMs = 0 }
        repeat(20) { assertTrue(backoff.nextDelay() >= 0) }
    }
}
