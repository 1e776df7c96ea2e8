package app.auth

import android.content.Context
import app.analytics2.Analytics
import app.grok.FeedResult
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import credentials.CredentialsRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The auth initialisation: makes sure calls to the service carry a credential. With none stored,
 * a new anonymous user is created and stored.
 */
class CoroutineContextHolder(
    private val context: Context,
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

    /** True when a signed-in (not anonymous) user is stored. */
    fun isAuthenticated(): Boolean = credentialsRepository.current is app.grok.UserCredential
}
