package credentials

import app.grok.Loaded
import app.grok.SessionState
import app.grok.UserCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo_v2.GetSubscriptionsResponse
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
class CredentialsRepositoryTest {
    @Test
    fun storedCredentialIsReadBackByANewRepository() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Default)
        val credential = UserCredential(
            "u1", "s1", "tok", SessionState.PendingActivation, Instant.fromEpochMilliseconds(5_000),
            email = "a@b.c", birthDate = Instant.fromEpochMilliseconds(7_000),
            subscriptions = GetSubscriptionsResponse(listOf(Subscription(tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))),
        )
        val first = CredentialsRepository(context, scope)
        first.state.first { it is Loaded }
        first.set(credential)

        val loaded = CredentialsRepository(context, scope).state.first { it is Loaded }
        assertEquals(Loaded(credential), loaded)
        assertEquals(true, (loaded as Loaded).credential.let { it as UserCredential }.hasGrokPro())
    }
}
