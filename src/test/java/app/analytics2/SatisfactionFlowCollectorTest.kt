/*
 * Checks that SatisfactionFlowCollector reacts to a stored credential. After analytics setup is
 * done and the collector runs, setting a credential for u1 must make Statsig's current user u1,
 * checked every 10 ms for up to 5 seconds.
 */
package app.analytics2

import app.cache.ResultCache
import app.grok.UserCredential
import app.selection.ChatSelection
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.statsig.androidsdk.Statsig
import credentials.CredentialsRepository
import app.grok.SessionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SatisfactionFlowCollectorTest {
    @Test
    fun aNewCredentialRunsTheSetupAgainForThatUser(): Unit = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val credentials = CredentialsRepository(context, this)
        val analytics = GrokAnalyticsImpl(this, context, ChatSelection(), credentials, GrokConfig(), ResultCache())
        analytics.mixpanel = MixpanelAPI.getInstance(context, "token", false)
        // Setup finishes first, so a later switch of Statsig's user to u1 can only come from the
        // collector's reaction to the new credential.
        analytics.waitInitialized()
        val collector = launch { SatisfactionFlowCollector(analytics).run() }

        credentials.set(UserCredential("u1", "s1", "tok", SessionState.PendingActivation, Instant.fromEpochMilliseconds(5_000)))
        withTimeout(5_000) { while (Statsig.currentUser?.userID != "u1") delay(10) }
        assertEquals("u1", Statsig.currentUser?.userID)
        // The collector was launched in runBlocking's scope and would keep it from returning; the
        // analytics refreshJob is cancelled as well.
        collector.cancel()
        analytics.refreshJob?.cancel()
    }
}
