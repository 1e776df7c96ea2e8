package voice.repo

import ai.x.grok.standInServer
import ai.x.grok.standInClients
import ai.x.grok.answering
import app.ageverification.AgeStatus
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.analytics2.GrokConfig
import app.analytics2.GrokVoiceRemoteConfig
import app.analytics2.PersonalityConfig
import app.analytics2.VoiceOption
import app.auth.CoroutineContextHolder
import app.data.ConversationId
import app.grok.Hosts
import app.grok.voice.SessionUpdate
import app.purchase.PurchaseHandler
import app.result.ApiResultError
import app.result.ApiResultSuccess
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class VoiceRepositoryTest {
    private val server = standInServer()

    private val clients = standInClients()
    private val analytics = answering<Analytics>()
    /**
     * Both purchase-handler methods answer with this value, so reassigning it changes the age the
     * repository sees.
     */
    private var ageStatus = AgeStatus.OVER_AGE
    private var remoteConfig: BillingOptions = GrokConfig()
    /**
     * The proxy reads remoteConfig at each call rather than capturing it, so reassigning the field
     * redirects the repository; a.orEmpty() is needed because Java passes a null argument array
     * for a method without parameters.
     */
    private val repository = VoiceRepository(
        RuntimeEnvironment.getApplication(),
        clients,
        authInit(RuntimeEnvironment.getApplication(), clients, analytics),
        analytics,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, m, a -> m.invoke(remoteConfig, *a.orEmpty()) } as BillingOptions,
        object : PurchaseHandler {
            override suspend fun getAgeStatus() = ageStatus
            // The given age is ignored; verification reports whatever ageStatus holds.
            override suspend fun verifyAge(age: Int) = ageStatus
        },
        kotlinx.coroutines.CoroutineScope(Dispatchers.Unconfined),
        Dispatchers.Unconfined,
    )

    @After
    fun stop() {
        server.close()
        // Clears the host system property so it does not carry into later tests in the same JVM.
        System.clearProperty(Hosts.PROPERTY)
    }

    @Test
    fun refusedConversationIsRetriedWithoutItOnlyWhileRetriesRemain() = runBlocking {
        val missing = ConversationId("missing")

        // The server's token comes back with the request's id.
        val retried = repository.getToken(missing, SessionUpdate(), remainingRetries = 1) as ApiResultSuccess
        assertTrue(retried.value.token.startsWith("stand-in-token-") && !retried.value.requestId.isNullOrEmpty())
        // With no retries left, the server's NOT_FOUND reaches the caller as an ApiResultError
        // holding the GrpcException, while with one retry the same call succeeded above.
        val refused = repository.getToken(missing, SessionUpdate(), remainingRetries = 0) as ApiResultError
        assertEquals(GrpcStatus.NOT_FOUND, (refused.error as GrpcException).grpcStatus)
    }

    /**
     * The personalities a session offers: mature ones only over age, the stored one selected (else
     * the first offered), none for a voice that disables personalities.
     */
    @Test
    fun offeredPersonalitiesFollowTheAgeTheStoredChoiceAndTheVoice() = runBlocking {
        fun personality(id: String, mature: Boolean = false) = PersonalityConfig(id, "", id, false, mature, false)
        val voices = listOf(VoiceOption("Ara", "Ara", "", ""), VoiceOption("eve", "Eve", "", "", disablePersonalities = true))
        val config = GrokVoiceRemoteConfig(personalities = listOf(personality("unhinged", mature = true), personality("assistant"), personality("storyteller")), voices = voices)
        // Replaces what the repository's proxy forwards to: only the two config getters answer,
        // with this voice config, and every other method answers null.
        remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, m, _ ->
            if (m.name == "getVoiceModeConfig" || m.name == "fetchConfig") config else null
        } as BillingOptions
        // Lists the offered personality ids in config order, with a trailing star on the selected
        // one, e.g. ["assistant*", "storyteller"].
        suspend fun offered() = repository.buildPersonalityState().personalities.map { it.id.value + if (it.selected) "*" else "" }

        // Not verified is treated like under age here: the mature unhinged is left out and, with
        // nothing stored, the first offered, assistant, is selected.
        ageStatus = AgeStatus.NOT_VERIFIED
        assertEquals(listOf("assistant*", "storyteller"), offered())
        repository.setPersonalityId(PersonalityId("storyteller"))
        assertEquals(listOf("assistant", "storyteller*"), offered())

        ageStatus = AgeStatus.OVER_AGE
        repository.setPersonalityId(PersonalityId("unhinged"))
        assertEquals(listOf("unhinged*", "assistant", "storyteller"), offered())
        // A stored mature choice is not offered under age: the first offered one is selected instead.
        ageStatus = AgeStatus.UNDER_AGE
        assertEquals(listOf("assistant*", "storyteller"), offered())

        // Eve sets disablePersonalities, so choosing it empties the offer, while the voice list
        // marks eve as selected.
        repository.setVoiceId(VoiceId("eve"))
        assertEquals(emptyList<String>(), offered())
        assertEquals(listOf("Ara", "eve*"), repository.buildPersonalityState().voices.map { it.id.value + if (it.selected) "*" else "" })
    }
}

/** The auth initialisation over [clients], its credentials kept in [context]. */
internal fun authInit(context: android.content.Context, clients: app.grok.ClientProvider, analytics: app.analytics2.Analytics): CoroutineContextHolder {
    val credentials = credentials.CredentialsRepository(context, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))
    lateinit var holder: CoroutineContextHolder
    // holder is lateinit because the auth service takes it as a lambda while being built for it; a
    // call to that lambda before this assignment completes would throw
    // UninitializedPropertyAccessException.
    holder = CoroutineContextHolder(context, credentials, analytics, app.auth.AnonAuthServiceImpl(clients, analytics, { holder }, credentials))
    return holder
}
