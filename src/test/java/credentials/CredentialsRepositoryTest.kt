/*
 * Robolectric tests for CredentialsRepository, which stores the credential passed to set in an
 * AccountManager account of its accountType and exposes what it holds as a state flow. Each test
 * waits for the state to reach Loaded before calling set. A fresh repository over the same context
 * then shows what is read back from the stored account. The cases are a full user credential with
 * subscriptions, the name given to the account, clearing with null, an anonymous credential, and
 * accounts whose stored fields are missing or unreadable.
 */
package credentials

import android.accounts.Account
import android.accounts.AccountManager
import app.grok.AnonUserCredential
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
        // Every test awaits Loaded like this before calling set, so the store happens on a
        // repository that has finished its first read.
        first.state.first { it is Loaded }
        first.set(credential)

        // A new repository must rebuild everything from the account: the PendingActivation state,
        // both instants, the email and the subscription list.
        val loaded = CredentialsRepository(context, scope).state.first { it is Loaded }
        assertEquals(Loaded(credential), loaded)
        // hasGrokPro depends on the decoded subscriptions, so the single active GROK_PRO entry
        // must survive storage for this to be true.
        assertEquals(true, (loaded as Loaded).credential.let { it as UserCredential }.hasGrokPro())
    }

    /** The account is named by the email, else "@" and the X user name, else the full name, else "Grok"; each store leaves one account. */
    @Test
    fun theAccountIsNamedByTheFirstNameTheCredentialHas() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val repository = CredentialsRepository(context, CoroutineScope(Dispatchers.Default))
        repository.state.first { it is Loaded }
        // Index 0 has an email, giving it. Index 1 has an empty email and x name "jo", giving
        // "@jo". Index 2 has an empty x name, no email and given name Jo, giving "Jo". Index 3 has
        // none, giving "Grok". Empty strings count as absent, like null.
        val names = listOf("jo" to "jo@example.com", "jo" to "", "" to null, null to null).mapIndexed { i, (x, email) ->
            repository.set(UserCredential("u1", "s1", "t", SessionState.Active, null, xUserName = x, email = email, givenName = if (i == 2) "Jo" else null))
            // single() throws unless exactly one account of the type exists, so each set must
            // replace the previous account rather than add one.
            AccountManager.get(context).getAccountsByType(repository.accountType).single().name
        }
        assertEquals(listOf("jo@example.com", "@jo", "Jo", "Grok"), names)
        // Storing null removes the account instead of leaving an empty one.
        repository.set(null)
        assertEquals(0, AccountManager.get(context).getAccountsByType(repository.accountType).size)
    }

    /** An anonymous user is read back; what the loader cannot read falls back, and an account with neither token nor challenge loads as none. */
    @Test
    fun storedAccountsAreReadBackOrFallBack() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Default)
        val anon = AnonUserCredential("anon-1", "challenge", "signature", Instant.fromEpochMilliseconds(9_000))
        CredentialsRepository(context, scope).apply { state.first { it is Loaded } }.set(anon)
        assertEquals(Loaded(anon), CredentialsRepository(context, scope).state.first { it is Loaded })

        val accounts = AccountManager.get(context)
        // Clearing with null first leaves no account, so the hand-made account below is the only
        // one of this type.
        val type = CredentialsRepository(context, scope).apply { set(null) }.accountType
        val account = Account("someone", type)
        accounts.addAccountExplicitly(account, null, null)
        accounts.setUserData(account, "userId", "u1")
        // A userId alone, with neither token nor challenge, loads as no credential.
        assertEquals(Loaded(null), CredentialsRepository(context, scope).state.first { it is Loaded })
        accounts.setUserData(account, "token", "t1")
        // With a token the account becomes a user credential, while these two values cannot be
        // parsed.
        accounts.setUserData(account, "subscriptions", "not base64!")
        accounts.setUserData(account, "birthDate", "yesterday")
        val loaded = (CredentialsRepository(context, scope).state.first { it is Loaded } as Loaded).credential as UserCredential
        // Each missing or unreadable field falls back: the second field to empty, the state to
        // Unknown, the unnamed instant to epoch zero, the subscriptions to an empty response, and
        // the birth date to the constructor's default.
        assertEquals(UserCredential("u1", "", "t1", SessionState.Unknown, Instant.fromEpochMilliseconds(0), subscriptions = GetSubscriptionsResponse()), loaded)
    }
}
