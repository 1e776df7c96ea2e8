package credentials

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import app.grok.Empty
import app.grok.FeedResult
import app.grok.HistoryViewModel
import app.grok.Loaded
import app.grok.UserCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pellevo_v2.GetSubscriptionsResponse

/**
 * Holds the current credential. It is kept in [state] and persisted as one account of
 * [accountType] in the AccountManager: AccountCredentialsStorer writes it, AccountCredentialsLoader
 * reads it back once when the repository is created.
 */
class CredentialsRepository(private val context: Context, scope: CoroutineScope) {
    val accountType: String = context.packageName
    val anonAccountName: Lazy<String> = lazy { context.applicationInfo.loadLabel(context.packageManager).toString() }
    val state = MutableStateFlow<HistoryViewModel>(Empty)

    /** The current credential; null before loading and when signed out. */
    val current: FeedResult?
        get() = (state.value as? Loaded)?.credential

    val credentials: Flow<FeedResult?> = state.map { (it as? Loaded)?.credential }

    /** The signed-in user's credential (the settings' StateCollector reads it); anonymous and signed-out states are skipped. */
    @JvmField val sessionFlow: Flow<UserCredential> = credentials.filterIsInstance<UserCredential>()

    /** The name the analytics refresh and the profile store read [credentials] by. */
    val flow: Flow<FeedResult?> get() = credentials

    init {
        scope.launch(Dispatchers.IO) { AccountCredentialsLoader(this@CredentialsRepository).getCredentials() }
    }

    fun accountManager(): AccountManager = AccountManager.get(context)

    /** Stores [credential] (null signs out) in state and in the AccountManager. */
    suspend fun set(credential: FeedResult?) {
        withContext(Dispatchers.IO) { AccountCredentialsStorer(this@CredentialsRepository, credential).storeCredential() }
    }

    suspend fun clear() = set(null)

    /** The settings' reset jobs' name for [set]. */
    suspend fun update(credential: FeedResult?) = set(credential)

    /** The data-controls delete-account job's name for [set]. */
    suspend fun save(credential: FeedResult?) = set(credential)

    /** Writes the keys AccountCredentialsLoader reads back. */
    fun storeUserData(account: Account, credential: UserCredential) {
        val accountManager = accountManager()
        accountManager.setUserData(account, "userId", credential.userId)
        accountManager.setUserData(account, "token", credential.token)
        accountManager.setUserData(account, "sessionId", credential.sessionId)
        accountManager.setUserData(account, "sessionStatus", credential.sessionStatus.name)
        accountManager.setUserData(account, "timestamp_millis", credential.expirationTime?.toEpochMilliseconds()?.toString())
        accountManager.setUserData(account, "email", credential.email)
        accountManager.setUserData(account, "xUserName", credential.xUserName)
        accountManager.setUserData(account, "givenName", credential.givenName)
        accountManager.setUserData(account, "familyName", credential.familyName)
        accountManager.setUserData(account, "birthDate", credential.birthDate?.toEpochMilliseconds()?.toString())
        accountManager.setUserData(account, "profileImage", credential.profileImage)
        accountManager.setUserData(
            account,
            "subscriptions",
            credential.subscriptions?.let { GetSubscriptionsResponse.ADAPTER.encodeByteString(it).base64() },
        )
    }
}
