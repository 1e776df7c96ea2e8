/*
 * Holds the shared-conversation screen's state flow and one-shot event channel and exposes them
 * through ShareController. Construction logs the share link id, tracks a start event and launches
 * LoadDorvoTra on the component's own scope. The overrides map user actions. submitIntent
 * dismisses, dispose starts ContinueConversation, and reset opens the system share for
 * args.shareUrl. LoadDorvoTra and ContinueConversation receive the component itself and read its
 * repository, args, analytics, state and events directly.
 */
package app.dorvotra

import app.action.DismissReference
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.ShareLauncher
import app.analytics2.ShareRequest
import app.analytics.TaskDispatcher as ActionDispatcher
import com.arkivanov.decompose.ComponentContext
import logging.LogLevel
import logging.LogRegistry
import com.google.android.gms.internal.measurement.i2_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class DorvoTraComponent(
    componentContext: ComponentContext,
    val args: DorvoTraArgs,
    val navigation: ActionDispatcher,
    mainContext: CoroutineContext,
    val repository: DorvoTraRepository,
    private val shareLauncher: ShareLauncher,
    val analytics: Analytics,
) : ComponentContext by componentContext, ShareController {

    /**
     * Shared by every analytics event this component and LoadDorvoTra send, so all of them carry
     * the same share_link_id.
     */
    val analyticsParams = mapOf(
        "share_link_id" to args.shareLinkId,
    )
    /**
     * Starts as loading; LoadDorvoTra moves it to content or error.
     */
    @get:JvmName("stateFlow") val state = MutableStateFlow<Any>(LoadingState)
    override fun getState() = state
    /**
     * SupervisorJob keeps one failed child, such as a failed load, from cancelling other launched
     * work like a later continue.
     */
    val scope = i2_2.m(this, mainContext + SupervisorJob())
    /**
     * Buffered, so senders such as ContinueConversation normally post events without waiting for a
     * collector.
     */
    @get:JvmName("eventChannel") val events = Channel<Any>(Channel.BUFFERED)
    override fun getEvents() = events

    init {
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        val message = "Loading shared conversation: ${args.shareLinkId}"
        for (logger in loggers) {
            logger.debug("GrokDorvoTraComponent", message)
        }
        analytics.track(AnalyticsEvent.SHARED_CONVERSATION_STARTED, analyticsParams)
        // The load starts as soon as the component is created, with no explicit call needed.
        scope.launch {
            LoadDorvoTra(this@DorvoTraComponent).invoke()
        }
    }

    /**
     * Tracks the dismissal before invoking the dismiss action taken from the navigation receiver.
     */
    override fun submitIntent() {
        analytics.track(AnalyticsEvent.SHARED_CONVERSATION_DISMISSED, analyticsParams)
        (navigation.receiver as DismissReference).invoke()
    }

    override fun dispose() {
        // Mark the content as continuing; ignore the press while a continue is already running
        while (true) {
            val value = state.value
            val newValue = if (value is ContentState2) {
                if (value.isContinuing) {
                    return
                }
                value.copy(isContinuing = true)
            } else {
                value
            }
            if (state.compareAndSet(value, newValue)) {
                break
            }
        }
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        for (logger in loggers) {
            logger.debug("GrokDorvoTraComponent", "Continue conversation")
        }
        analytics.track(AnalyticsEvent.SHARED_CONVERSATION_CONTINUE_PRESSED, analyticsParams)
        // ContinueConversation clears isContinuing when it finishes.
        scope.launch {
            ContinueConversation(this@DorvoTraComponent).invoke()
        }
    }

    override fun reset() {
        val loggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
        for (logger in loggers) {
            logger.debug("GrokDorvoTraComponent", "Share conversation")
        }
        analytics.track(AnalyticsEvent.SHARED_CONVERSATION_SHARE_PRESSED, analyticsParams)
        // Only args.shareUrl is handed to the share launcher. No state is read or changed.
        val request = ShareRequest(args.shareUrl)
        shareLauncher.launch(request)
    }

}
