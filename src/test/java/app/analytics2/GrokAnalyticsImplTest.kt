/*
 * Checks that GrokAnalyticsImpl holds events tracked before setup ends. Once waitInitialized
 * returns, they are logged to Statsig with the selected conversation id and app name added, and to
 * Mixpanel unless statsigOnly is set. The file also checks the bounds of validateActiveTime.
 */
package app.analytics2

import app.data.ConversationId
import app.cache.ResultCache
import app.selection.ChatSelection
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.statsig.androidsdk.Statsig
import credentials.CredentialsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class GrokAnalyticsImplTest {
    @Test
    fun eventTrackedDuringSetupIsForwardedWithItsParameters() = runBlocking {
        // The stand-in's log is static: an app started by an earlier test in this JVM logged into it.
        Statsig.loggedEvents.clear()
        val context = RuntimeEnvironment.getApplication()
        val selection = ChatSelection().apply { selected.value = ConversationId("c1") }
        val analytics = GrokAnalyticsImpl(this, context, selection, CredentialsRepository(context, this), GrokConfig(), ResultCache())
        val mixpanel = MixpanelAPI.getInstance(context, "token", false)
        analytics.mixpanel = mixpanel

        analytics.trackEvent(AnalyticsEvent.CHAT_SHARE_PRESSED, mapOf("from" to "menu"), 2.0)
        analytics.trackEvent(AnalyticsEvent.UAMS, statsigOnly = true)
        assertTrue(Statsig.loggedEvents.isEmpty())
        analytics.waitInitialized()

        // Statsig gets the value as the Double 2.0, or null when no value was given, plus both
        // added keys; Mixpanel gets no app_name and receives the value as the string "2.0" inside
        // the params.
        assertEquals(
            listOf(
                Triple("chat_share_pressed", 2.0, mapOf("from" to "menu", "conversation_id" to "c1", "app_name" to "Grok Android")),
                Triple("uams", null, mapOf("conversation_id" to "c1", "app_name" to "Grok Android")),
            ),
            Statsig.loggedEvents,
        )
        // statsigOnly events skip Mixpanel.
        assertEquals(
            listOf("chat_share_pressed" to mapOf("from" to "menu", "conversation_id" to "c1", "value" to "2.0")),
            mixpanel.trackedEvents,
        )
    }

    @Test
    fun activeTimesOfNothingOrADayOrMoreAreDropped() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val analytics = GrokAnalyticsImpl(this, context, ChatSelection(), CredentialsRepository(context, this), GrokConfig(), ResultCache())
        // true means the time is dropped: 0 ms and 25 hours are dropped, while 90 seconds is kept.
        assertTrue(analytics.validateActiveTime(0.milliseconds))
        assertTrue(analytics.validateActiveTime(25.hours))
        assertFalse(analytics.validateActiveTime(90.seconds))
        // The analytics was given runBlocking's scope, which returns only after its child
        // coroutines end; as in the first test, mixpanel is set and setup is awaited before the
        // body finishes.
        analytics.mixpanel = MixpanelAPI.getInstance(context, "token", false)
        analytics.waitInitialized()
    }
}
