/*
 * Runs the anonymous sign-in path against a mock HTTP/2 server that answers gRPC calls from a
 * queue. After the skip, the stored credential's signature must verify with secp256k1 over the
 * SHA-256 of the challenge, using the public key the app sent. The account must also land in
 * AccountManager under the type its authenticator declares. Further tests check the bounded retry
 * on failure and the authenticator service's binder.
 */
package app.auth

import ai.x.grok.h2MockServer
import ai.x.grok.auth.GrokAuthenticatorService
import android.accounts.AccountManager
import android.content.ComponentName
import android.content.pm.PackageManager
import app.anon.CreateAnonUserChallengeResponse
import app.anon.CreateAnonUserResponse
import app.grok.AnonUserCredential
import app.login.LoginTestGraph
import app.login.LoginTestGraph.Companion.grpc
import fr.acinq.secp256k1.Secp256k1
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selbetra.CreateAnonUserRequest
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class CreateAnonUserTest {
    @Test
    fun skipCreatesAnAnonymousUserThatSignsTheChallengeAndIsStored() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val server = h2MockServer()
        val challenge = "00ff".repeat(16).encodeUtf8()
        // Replies are queued in call order: the challenge first, then the created user's id.
        server.enqueue(grpc(CreateAnonUserChallengeResponse.ADAPTER.encode(CreateAnonUserChallengeResponse(challenge.utf8()))))
        server.enqueue(grpc(CreateAnonUserResponse.ADAPTER.encode(CreateAnonUserResponse(anon_user_id = "anon-1"))))
        val skipped = CompletableDeferred<Unit>()
        // onFinished completes skipped, which tells the test that the skip flow has ended.
        val graph = LoginTestGraph(context, server.url("/").toString(), onFinished = { skipped.complete(Unit) })

        graph.component.onSkipTapped()
        skipped.await()
        // After the skip, the first call to the service makes sure a credential exists.
        val credential = (graph.authInit.ensureCredentials() as app.result.ApiResultSuccess).value as AnonUserCredential

        assertEquals("/selbetra.AuthFrontend/CreateAnonUserChallenge", server.takeRequest().path)
        // Drops the gRPC message prefix, one compressed-flag byte and a four-byte length, so the
        // rest decodes as a CreateAnonUserRequest.
        val sent = server.takeRequest().body.apply { readByte(); readInt() }
        val publicKey = CreateAnonUserRequest.ADAPTER.decode(sent).public_key.toByteArray()
        // verify takes a 32-byte digest rather than the challenge itself, so the SHA-256 is
        // recomputed from the same bytes.
        val hash = MessageDigest.getInstance("SHA-256").digest(challenge.toByteArray())
        assertTrue(Secp256k1.verify(credential.signature.decodeBase64()!!.toByteArray(), hash, publicKey))
        assertEquals(challenge.base64(), credential.challenge)
        val accounts = AccountManager.get(context)
        // single() also fails if more than one account of the type exists.
        val account = accounts.getAccountsByType(graph.credentials.accountType).single()
        assertEquals("anon-1", accounts.getUserData(account, "userId"))
        assertEquals(credential.signature, accounts.getUserData(account, "signature"))
        // On a device, accounts of a type are stored only for the app whose authenticator declares it.
        val service = context.packageManager.getServiceInfo(ComponentName(context, GrokAuthenticatorService::class.java), PackageManager.GET_META_DATA)
        val declared = context.resources.getXml(service.metaData.getInt(AccountManager.AUTHENTICATOR_META_DATA_NAME))
        // Advances the XML parser to the account-authenticator element before its attribute is
        // read.
        while (declared.name != "account-authenticator") declared.next()
        assertEquals(graph.credentials.accountType, declared.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))
        server.shutdown()
    }

    @Test
    fun retryTriesAgainWhileTheUserCannotBeCreatedThenSaysSo() = runBlocking {
        val server = h2MockServer().apply {
            // With fail-fast set and nothing queued, the dispatcher answers each request with a
            // failure response at once.
            dispatcher = okhttp3.mockwebserver.QueueDispatcher().apply { setFailFast(true) }
        }
        val graph = LoginTestGraph(RuntimeEnvironment.getApplication(), server.url("/").toString())

        // With these arguments the call stops after two failed requests and returns an
        // ApiResultError.
        val result = graph.authInit.retry(0, 2, 1L)

        assertTrue(result is app.result.ApiResultError)
        assertEquals(2, server.requestCount)
        // The last failure is shown to the user.
        assertEquals(RuntimeEnvironment.getApplication().getString(ai.x.grok.R.string.grok_credentials_failed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        server.shutdown()
    }

    @Test
    fun theSystemBindsTheAccountAuthenticatorOfTheDeclaredService() {
        // The system binds the manifest's authenticator service for the account type's requests.
        val intent = android.content.Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)
        // create() runs onCreate, and onBind with the authenticator intent returns the binder the
        // system would hold.
        val binder = org.robolectric.Robolectric.buildService(GrokAuthenticatorService::class.java, intent).create().get().onBind(intent)
        // The descriptor shows that the binder implements the platform's IAccountAuthenticator
        // interface.
        assertEquals("android.accounts.IAccountAuthenticator", binder?.interfaceDescriptor)
    }
}
