package config

import android.content.Context
import app.analytics2.GrokAnalyticsImpl
import app.analytics2.GrokConfig
import app.analytics2.SatisfactionFlowCollector
import app.cache.ResultCache
import app.selection.ChatSelection
import com.mixpanel.android.mpmetrics.MixpanelAPI
import credentials.CredentialsRepository
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's analytics and remote configuration (one object serves both). Its jobs run on the main
 * thread (its Intercom retry presents UI there), so the setup its constructor launches runs only after
 * the Mixpanel client is set here; the project token is the setting mixpanel.token. Its setup runs
 * again whenever the stored credential changes.
 */
class GrokConfigFactory(
    private val scope: Provider<*>,
    private val context: Provider<*>,
    private val selection: Provider<*>,
    private val credentialsRepository: Provider<*>,
    private val config: Provider<*>,
) : Provider<Any> {
    override fun get(): Any =
        GrokAnalyticsImpl(
            CoroutineScope((scope.get() as CoroutineScope).coroutineContext + Dispatchers.Main),
            context.get() as Context,
            selection.get() as ChatSelection,
            credentialsRepository.get() as CredentialsRepository,
            config.get() as GrokConfig,
            ResultCache(),
        ).also {
            it.mixpanel = MixpanelAPI.getInstance(it.context, System.getProperty("mixpanel.token", ""), true)
            // Each credential the repository holds (sign-in, sign-out) runs the setup again for it.
            it.scope.launch { SatisfactionFlowCollector(it).run() }
        }
}
