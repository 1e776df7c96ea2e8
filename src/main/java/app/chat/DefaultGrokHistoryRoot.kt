/*
 * Hosts a Decompose child stack of History, Settings and Tasks screens whose root follows
 * stateSource. The root is chosen at construction, and on layout change or resume the whole stack
 * is replaced when the check on stateSource flips. Back presses drop the top entry through
 * StackTrimmer, or report completion through the callbacks once only the root is left. Resuming
 * also refreshes the topmost History child.
 */
package app.chat

import app.history.HistoryComponentFactory
import app.navigation.ReplaceStackTransformer
import app.settings.SettingsComponentFactory
import app.tasks.TasksComponentFactory
import credentials.CredentialsRepository as LayoutStateSource
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.google.android.gms.internal.measurement.i2_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class DefaultGrokHistoryRoot(
    val componentContext: ComponentContext,
    val config: HistoryRootCallbacks,
    val childFactory: HistoryComponentFactory,
    val settings: SettingsComponentFactory,
    val component: TasksComponentFactory,
    val stateSource: LayoutStateSource,
) : GrokHistoryRootComponent, ComponentContext by componentContext {
    val stack = StackNavigation<Config>()

    // Whether History is the current root configuration
    var historyIsRoot = i2_2.B(stateSource)

    /**
     * Starts from the same check that seeds historyIsRoot, so syncRootWithLayout does nothing
     * until that check gives a different result.
     */
    val activeStack = childStack(
        source = stack,
        serializer = ConfigSerializerHolder.instance.serializer(),
        initialConfiguration = if (i2_2.B(stateSource)) Config.History else Config.Settings,
        handleBackButton = true,
        childFactory = HistoryRootChildFactory(
            2,
            this,
            DefaultGrokHistoryRoot::class.java,
            "child",
            "child(Lcom/x/grok/history/DefaultGrokHistoryRootComponent\$Config;Lcom/arkivanov/decompose/ComponentContext;)Lcom/x/grok/history/GrokHistoryRootComponent\$Child;",
            0,
            0
        )
    )

    override fun onBack() {
        // A non-empty back stack means a screen sits above the root, so one entry is dropped; with
        // only the root left, the host is told the flow is done.
        if (activeStack.value.backStack.isNotEmpty()) {
            stack.navigate(StackTrimmer.instance, StackChangeHandler(2))
        } else {
            config.onFinished()
        }
    }

    override fun onLayoutChanged() {
        syncRootWithLayout()
    }

    override fun onResumed() {
        syncRootWithLayout()
        // Looks through every entry, not just the active one, and refreshes the last History child
        // if there is one.
        val historyChild = activeStack.value.items
            .map { it.instance }
            .filterIsInstance<HistoryChild>()
            .lastOrNull()
        if (historyChild != null) {
            historyChild.component.refresh()
        }
    }

    // Replaces the whole stack when the layout switches between History and Settings as root.
    fun syncRootWithLayout() {
        val historyRoot = i2_2.B(stateSource)
        // Returning early keeps repeated layout or resume events from rebuilding an unchanged
        // stack.
        if (historyRoot == historyIsRoot) {
            return
        }
        historyIsRoot = historyRoot
        if (historyRoot) {
            stack.navigate(ReplaceStackTransformer(2, arrayOf<Config>(Config.History)), StackChangeHandler(3))
        } else {
            stack.navigate(ReplaceStackTransformer(3, arrayOf<Config>(Config.Settings)), StackChangeHandler(4))
        }
    }

}

/**
 * Each object's SerialName is what gets written when the stack is saved, so renaming one stops
 * previously saved state from being restored.
 */
sealed interface Config {

    @Serializable
    @SerialName("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.History")
    object History : Config

    @Serializable
    @SerialName("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Settings")
    object Settings : Config

    @Serializable
    @SerialName("com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Tasks")
    object Tasks : Config
}
