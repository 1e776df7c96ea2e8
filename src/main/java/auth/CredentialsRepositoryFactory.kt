package auth

import android.content.Context
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the app's CredentialsRepository from the application context and the app scope.
 */
class CredentialsRepositoryFactory(
    private val context: Provider<*>,
    private val scope: Provider<*>,
    kind: Int,
) : Provider<Any> {
    override fun get(): Any = CredentialsRepository(context.get() as Context, scope.get() as CoroutineScope)
}
