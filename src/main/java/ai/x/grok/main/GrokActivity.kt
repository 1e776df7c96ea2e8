package ai.x.grok.main

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.collapsing.parseDeepLink
import app.ui2.PermissionLauncher
import app.ui2.ScreenFactory
import dispatchers.DispatcherProvider
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import navigation.deeplink.GrokDeepLink
import permissions.LauncherProviders
import permissions.PermissionRequester

/**
 * The launcher activity. It has a no-argument constructor and takes what it needs from the
 * Application, so it is built the same way whether or not the host honours the
 * AppComponentFactory.
 */
class GrokActivity : FragmentActivity() {
    /**
     * The link that launched the activity. The root's child factory (app/jobs/ActionDispatcher.kt
     * kind 3) hands it to the root once and clears it.
     */
    val pendingDeepLink = Ref.ObjectRef<GrokDeepLink?>()

    /**
     * Answers the screens' permission requests. Activity results must be registered before the
     * activity starts, so it is made in onCreate, from the same bindings as the app container's
     * permission requester (its screens and the main context).
     */
    lateinit var permissionLauncher: PermissionLauncher
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingDeepLink.element = intent?.data?.parseDeepLink(intent)
        val providers =
            LauncherProviders().apply {
                owner = Provider { ScreenFactory() }
                delegate = DispatcherProvider(6)
            }
        permissionLauncher = PermissionRequester(providers).create(this)
    }

    /** The root UI of the current screen. */
    @Composable
    fun Content() {
    }
}
