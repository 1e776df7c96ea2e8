package sharing

import app.analytics2.Analytics
import app.analytics2.ShareLauncher
import app.dorvotra.DorvoTraRepository
import com.google.firebase.messaging.s_2
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/** The shared conversation component factory: repository, share chooser, analytics and main context. */
@Suppress("UNCHECKED_CAST")
class SharedConversationComponentFactoryImpl(@JvmField val dependencies: s_2) {
    /** The shared-conversation component's providers by name. */
    internal val providers = Providers(dependencies)

    internal class Providers(dependencies: s_2) {
        val repositoryProvider = dependencies.a as Provider<DorvoTraRepository>
        val shareProvider = dependencies.b as Provider<ShareLauncher>
        val analyticsProvider = dependencies.c as Provider<Analytics>
        val scopeProvider = dependencies.d as Provider<CoroutineContext>
    }
}
