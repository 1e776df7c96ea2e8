package wiring

import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.analytics2.RateLimitFlag
import app.chat.list.PinnedChatsFlagLoader
import app.chat2.EventSink
import app.grok.tasks.DependencyProvider
import app.grok.tasks.TasksEnabledChecker
import http.OkHttpClientHolder
import credentials.CredentialsRepository
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * A user-graph binding built from one other binding; kind picks what get() makes of it: 0 the
 * tasks gate over the remote config, 1 the pinned-chats gate, 2 the credentials as a request-header
 * provider, 3 the header interceptor as an okhttp Interceptor, 6 the chat controller's event sink
 * over analytics, 7 the upload client over the user's OkHttpClient.
 */
class SingleArgFactory(private val dependency: Provider<*>, private val kind: Int) : DependencyProvider {
    override fun get(): Any? =
        when (kind) {
            0 -> {
                val config = dependency.get() as BillingOptions
                TasksEnabledChecker { config.isEnabled(RateLimitFlag.ANDROID_TASKS_ENABLED) }
            }
            1 -> PinnedChatsFlagLoader(dependency.get() as BillingOptions)
            // The header set reads the current credential's headers from the repository itself.
            2 -> dependency.get() as CredentialsRepository
            3 -> dependency.get() as Interceptor
            6 -> EventSink(dependency.get() as Analytics)
            else -> OkHttpClientHolder(dependency.get() as OkHttpClient)
        }
}
