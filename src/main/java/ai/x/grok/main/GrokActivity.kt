// The launcher activity with the root wired in (ActionDispatcher kind 3 -> AppComponent -> GrokComponentWrapper ->
// DefaultChildStack -> StackContentLambda). It replaces GrokActivity.kt once AppContainer, GrokComponent, AppComponent
// and ChatController compile (it compiles against stand-ins of those, and the root it launches drew the login screen).
package ai.x.grok.main

import ai.x.grok.GrokApplication
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics2.Analytics
import app.collapsing.parseDeepLink
import app.component.AppComponent
import app.component.GrokComponent
import app.component.GrokComponentWrapper
import app.grok.Loaded
import app.grok.SessionState
import app.grok.UserCredential
import app.jobs.ActionDispatcher
import app.ui2.PermissionLauncher
import app.ui2.ScreenFactory
import app.util2.SharedHelper
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import credentials.CredentialsRepository
import dispatchers.DispatcherProvider
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.jvm.internal.Ref
import navigation.ChildArgs
import navigation.ChildInstance
import navigation.LaunchArgs
import navigation.deeplink.DefaultLogin
import navigation.deeplink.GrokDeepLink
import permissions.LauncherProviders
import permissions.PermissionRequester
import stackcontent.StackContentLambda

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

    private val container get() = (application as GrokApplication).appContainer()

    /** The app's analytics. */
    val analytics: Provider<Analytics> = Provider { container.grokConfigProvider.get() as Analytics }

    /** Finds the graphs of the user the root is launched for. */
    val graphFactory by lazy { ActivityGraphFactory(container) }

    /** The activity's screen-level state: its permission launcher. */
    val viewModelLazy: Lazy<PermissionLauncher> = lazy { permissionLauncher }

    /** The activity's child slot: the root, launched for the signed-in (or anonymous) user. */
    lateinit var slot: Value<ChildSlot<ChildArgs, Any>>
        private set

    /** Hands the system back press to the components' back callbacks (their stacks, login's skip, history's search). */
    private val backDispatcher = BackDispatcher()

    /** Launches the root again for another user (ActionDispatcher kind 3's later launch). */
    private val launches = SlotNavigation<ChildArgs>()

    /** Follows the signed-in user while the activity lives. */
    private val scope = MainScope()

    /** Keeps the components' registered state across the activity's recreation (onSaveInstanceState). */
    private lateinit var stateKeeper: StateKeeperDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity restores its screens; its link was handled when it was first created.
        if (savedInstanceState == null) pendingDeepLink.element = intent?.data?.parseDeepLink(intent)
        stateKeeper = StateKeeperDispatcher(savedInstanceState?.getString(SAVED_STATE)?.let { Json.decodeFromString(SerializableContainer.serializer(), it) })
        val providers =
            LauncherProviders().apply {
                owner = Provider { ScreenFactory() }
                delegate = DispatcherProvider(6)
            }
        permissionLauncher = PermissionRequester(providers).create(this)
        // The components follow the activity's own lifecycle (the first commit's Essenty view of an AndroidX one).
        val lifecycle = SharedHelper(this.lifecycle, HashMap<Any, Any>())
        val credentials = container.credentialsRepositoryProvider.get() as CredentialsRepository
        // The stored account is read on IO when the repository is made: the root is launched for it once read, so a
        // signed-in user's link is not handed to a signed-out root (login, which drops it) at a cold start.
        runBlocking { credentials.state.first { it is Loaded } }
        val user = (credentials.current as? UserCredential)?.authState?.id
        val childFactory = ActionDispatcher(3, pendingDeepLink, this)
        // The components' retained instances live in the activity's view model store, so a configuration change keeps them.
        val instanceKeeper = ViewModelProvider.create(this, viewModelFactory { initializer { RetainedInstances() } })[RetainedInstances::class].instances
        slot = DefaultComponentContext(lifecycle, stateKeeper = stateKeeper, instanceKeeper = instanceKeeper, backHandler = backDispatcher).childSlot(
            source = launches,
            serializer = ChildArgs.serializer(),
            initialConfiguration = { LaunchArgs(null, user) },
            handleBackButton = false,
            childFactory = { args: ChildArgs, context: ComponentContext -> childFactory(args, context)!! },
        )
        // A sign-out (data controls' Log out, a deleted account) or another user's sign-in launches the root for that user;
        // a session still waiting for its MFA verification stays with the login that asks for it. A sign-in on the login
        // screen stores the session before its own finish (the profile read back, its success, the notification prompt):
        // the root is launched again once login has left the root's stack.
        scope.launch {
            credentials.credentials
                .filter { (it as? UserCredential)?.sessionStatus.let { status -> status == null || status == SessionState.Active } }
                .map { (it as? UserCredential)?.authState?.id }.collectLatest { key ->
                if (key == (slot.value.child?.configuration as? LaunchArgs)?.key) return@collectLatest
                val stack = ((slot.value.child?.instance as? ChildInstance)?.root as? GrokComponentWrapper)?.grokComponent?.stateValue
                if (stack?.value?.active?.configuration is DefaultLogin) {
                    callbackFlow { val subscription = stack.subscribe { trySend(it) }; awaitClose { subscription.cancel() } }
                        .first { it.items.none { child -> child.configuration is DefaultLogin } }
                }
                launches.activate(LaunchArgs(null, key))
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVED_STATE, Json.encodeToString(SerializableContainer.serializer(), stateKeeper.save()))
    }

    /** A back press no component takes leaves the activity. */
    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (!backDispatcher.back()) super.onBackPressed()
    }

    /** The current screen: the root UI of the launched root, if any. */
    @Composable
    fun Content() {
        val slot by slot.subscribeAsState()
        val launched = slot.child?.instance as? ChildInstance ?: return
        RenderContent(
            launched.root as GrokComponentWrapper,
            (launched.activityGraph as ActivityGraph).parentGraph,
            launched.graph as AppComponent,
            Modifier.fillMaxSize(),
        )
    }

    /** The root UI: the root child stack, fading between children. */
    @Composable
    fun RenderContent(root: GrokComponentWrapper, grokComponent: GrokComponent, appComponent: AppComponent, modifier: Modifier) {
        Children(root.grokComponent.stateValue, modifier, stackAnimation(fade())) { child ->
            StackContentLambda(9, null, PaddingValues())(child, currentComposer, 0)
        }
    }

    private companion object {
        const val SAVED_STATE = "component_state"
    }

    /** The components' retained instances (their instanceKeeper), destroyed when the activity ends for good. */
    private class RetainedInstances : ViewModel() {
        val instances = InstanceKeeperDispatcher()

        override fun onCleared() = instances.destroy()
    }
}
