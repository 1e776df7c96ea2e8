/*
 * Checks ErrorMessageResolver, which turns a throwable into a title and message, decides quota and
 * upgrade prompts, and classifies errors as retryable. It searches the cause chain and keys on the
 * gRPC status together with its message. Results depend on whether CredentialsRepository holds a
 * credential and on BillingOptions: a signed-out user gets guest texts, a signed-in user upgrade
 * texts only while the flag answers true.
 */
package app.error

import ai.x.grok.answering
import app.analytics2.BillingOptions
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import app.grok.SessionState
import app.upload.FileTooLargeException
import app.grok.UserCredential
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorMessageResolverTest {

    @Test
    fun messagesForASignedOutUser() = runBlocking {
        // A CredentialsRepository with no credential set means a signed-out user.
        val context = RuntimeEnvironment.getApplication()
        val flags = answering<BillingOptions>(true)
        val resolver = ErrorMessageResolver(context, CredentialsRepository(context, CoroutineScope(Dispatchers.Default)), flags)

        // A cause deep in the chain is found.
        val offline = RuntimeException("send", IllegalStateException(UnknownHostException("api")))
        assertEquals("Check your internet connection and try again.", resolver.getErrorMessage(offline))
        assertEquals("No connection", resolver.getErrorTitle(offline))

        // Out of quota without an account: the guest texts, and no upgrade prompt.
        val quota = GrpcException(GrpcStatus.RESOURCE_EXHAUSTED, "limit")
        assertEquals("You've reached the guest limit. Sign in to continue.", resolver.getErrorMessage(quota))
        assertEquals("Sign in to keep going", resolver.getErrorTitle(quota))
        // Signed out, RESOURCE_EXHAUSTED counts as an exhausted quota, yet upgrade is not offered.
        assertTrue(resolver.isQuotaExhausted(quota))
        assertFalse(resolver.shouldPromptUpgrade(quota))

        // A refused upload has its own text; a moderated answer has no title.
        assertEquals("This file can't be used because of its content.",
            resolver.getErrorMessage(GrpcException(GrpcStatus.INVALID_ARGUMENT, "file:content-moderated")))
        // A moderated answer gets no title, unlike the moderated upload above, which has its own
        // message.
        assertNull(resolver.getErrorTitle(GrpcException(GrpcStatus.INVALID_ARGUMENT, "grok:content-moderated")))

        // An HTTP 403 in place of a gRPC answer is a block.
        val blocked = java.io.IOException("expected gRPC but was HTTP status=403")
        // The 403 is read from the IOException's message text; no gRPC status is present.
        assertEquals("Access blocked", resolver.getErrorTitle(blocked))
    }

    @Test
    fun retryRules() {
        // A timeout wrapped in another exception is not retried, nor is a moderated answer, while
        // UNAVAILABLE is.
        assertFalse(ErrorMessageResolver.isRetryable(RuntimeException(SocketTimeoutException())))
        assertFalse(ErrorMessageResolver.isRetryable(GrpcException(GrpcStatus.INVALID_ARGUMENT, "grok:content-moderated")))
        assertTrue(ErrorMessageResolver.isRetryable(GrpcException(GrpcStatus.UNAVAILABLE, "down")))
        // A moderated upload is no known error: the chat's error item shows no icon for it.
        assertFalse(ErrorMessageResolver.isNotModerated(GrpcException(GrpcStatus.INVALID_ARGUMENT, "file:content-moderated")))
    }

    /** Out of quota when signed in: the upgrade text and prompt only while the rate-limit flag is on; never the sign-in offer. */
    @Test
    fun quotaForASignedInUser() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        var flag = true
        // The proxy answers every BillingOptions method with the current value of flag, so the
        // test can switch it off later.
        val flags = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BillingOptions::class.java)) { _, _, _ -> flag } as BillingOptions
        val credentials = CredentialsRepository(context, CoroutineScope(Dispatchers.Default))
        // Setting a credential makes the user signed in for the resolver.
        credentials.set(UserCredential("u1", "s1", "tok", SessionState.Active, null))
        val resolver = ErrorMessageResolver(context, credentials, flags)
        // Wrapped in a RuntimeException: the prompt and quota checks look through the cause, while
        // title and message are asked of quota.cause directly.
        val quota = RuntimeException("send", GrpcException(GrpcStatus.RESOURCE_EXHAUSTED, "limit"))

        assertTrue(resolver.shouldPromptUpgrade(quota))
        // isQuotaExhausted stays false while signed in, so it marks only the guest limit.
        assertFalse(resolver.isQuotaExhausted(quota))
        assertEquals("Limit reached", resolver.getErrorTitle(quota.cause))
        assertEquals("You've reached your limit. Upgrade for higher limits.", resolver.getErrorMessage(quota.cause))
        flag = false
        assertFalse(resolver.shouldPromptUpgrade(quota))
        // With the flag off the prompt disappears and the text asks to wait instead.
        assertEquals("You've reached your limit. Please try again later.", resolver.getErrorMessage(quota.cause))
    }

    /** Refusals by the service and by the device each have their own text and title; none of them is retried. */
    @Test
    fun refusalsHaveTheirOwnTexts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val flags = answering<BillingOptions>(false)
        val resolver = ErrorMessageResolver(context, CredentialsRepository(context, CoroutineScope(Dispatchers.Default)), flags)
        // The unconfirmed-email message under PERMISSION_DENIED has its own text and title; any
        // other PERMISSION_DENIED gets the generic "Permission denied".
        val unconfirmed = GrpcException(GrpcStatus.PERMISSION_DENIED, "unauthorized:unconfirmed-email")
        assertEquals("Confirm your email address to continue.", resolver.getErrorMessage(unconfirmed))
        assertEquals("Confirm your email", resolver.getErrorTitle(unconfirmed))
        assertEquals("Permission denied", resolver.getErrorTitle(GrpcException(GrpcStatus.PERMISSION_DENIED, "no")))
        assertEquals("This file can't be used because of its content.",
            resolver.getErrorMessage(GrpcException(GrpcStatus.INTERNAL, "file:failed-content-moderation")))
        assertEquals("What you were looking for could not be found.", resolver.getErrorMessage(GrpcException(GrpcStatus.NOT_FOUND, "gone")))

        // Both refusals are found as causes: an upload over the limit reads "Upload not allowed",
        // a SecurityException the no-permission text.
        val tooLarge = RuntimeException("upload", FileTooLargeException("50 MB", null))
        assertEquals("This file is too large to upload.", resolver.getErrorMessage(tooLarge))
        assertEquals("Upload not allowed", resolver.getErrorTitle(tooLarge))
        val denied = IllegalStateException(SecurityException("camera"))
        assertEquals("You don't have permission to do that.", resolver.getErrorMessage(denied))
        assertFalse(ErrorMessageResolver.isRetryable(tooLarge) || ErrorMessageResolver.isRetryable(denied))
    }
}
