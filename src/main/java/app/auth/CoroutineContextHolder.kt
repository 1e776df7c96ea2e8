package app.auth

import android.content.Context
import app.analytics2.Analytics
import app.grok.FeedResult
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import credentials.CredentialsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.withLock

/**
 * The auth initialisation: makes sure calls to the service carry a credential. With none stored,
 * a new anonymous user is created and stored.
 */
class CoroutineContextHolder(
    @JvmField val context: Context,
    private val credentialsRepository: CredentialsRepository,
    private val analytics: Analytics,
    private val authService: AnonAuthServiceImpl,
) {
    private val mutex = Mutex()

    /** The stored credential, or a new anonymous one when nothing is stored. */
    suspend fun ensureCredentials(): ApiResult<FeedResult> = mutex.withLock {
        credentialsRepository.current?.let { return@withLock ApiResultSuccess(it) }
        when (val created = authService.createAnonUser()) {
            is ApiResultError -> created
            is ApiResultSuccess -> {
                credentialsRepository.set(created.value)
                created
            }
        }
    }

    /** [ensureCredentials] for a call (the argument is unused). */
    suspend fun authenticate(unused: Any?): ApiResult<FeedResult> = ensureCredentials()

    /**
     * [ensureCredentials], tried again after [delayMillis] while it fails, [maxAttempts] times in all;
     * when the last attempt fails too, the user is told (GrokCredentialsFailedToast, on the main thread).
     */
    suspend fun retry(attempt: Int, maxAttempts: Int, delayMillis: Long): ApiResult<FeedResult> {
        val result = ensureCredentials()
        if (result is ApiResultSuccess) return result
        if (attempt + 1 >= maxAttempts) {
            withContext(Dispatchers.Main.immediate, GrokCredentialsFailedToast(this, null) as suspend CoroutineScope.() -> Unit)
            return result
        }
        kotlinx.coroutines.delay(delayMillis)
        return retry(attempt + 1, maxAttempts, delayMillis)
    }

    /** The name the streamed calls use for [retry]: credentials first, a new anonymous user if none. */
    suspend fun awaitReady(attempt: Int, maxAttempts: Int, delayMillis: Long): ApiResult<FeedResult> =
        retry(attempt, maxAttempts, delayMillis)

    /** True when a signed-in (not anonymous) user is stored. */
    fun isAuthenticated(): Boolean = credentialsRepository.current is app.grok.UserCredential
}
