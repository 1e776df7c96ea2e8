/*
 * Routes each emitted flow value to one handler, chosen by the kind number fixed at construction,
 * and each handler casts target to the type it needs. The caller must pair kind and target
 * correctly, because a mismatch throws ClassCastException at the first emit. Handlers update state
 * flows, view and input method state, logs or background jobs. Any kind outside 0 to 16 stores the
 * value in a Ref and aborts the upstream flow. applyImageTabState holds the kind-8 logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.imagefeed

import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.Lifecycle
import app.videogen.VideoGenerationCompleted as LoadSuccess
import app.auth.ActiveAccount
import app.grok.UserCredential
import app.bounds.BoundsHolder
import app.chat2.ChatController
import app.analytics2.ClearStateLambda
import app.analytics2.RateLimitFlag as FeatureFlag
import app.analytics2.GrokAnalyticsImpl
import app.conversation.SoftDeletedConversation
import app.feed.ImageFeedViewModel
import app.feed.PreferenceReadError
import app.imagefeed2.HomePagerComponent
import app.data.ConversationId
import app.util2.SharedHelper
import app.locator.ScaleHelper
import logging.LogLevel
import logging.LogRegistry
import variants.TabVariant as ImageFeedContent
import app.image.feed.MediaPost2
import app.feed.ImageFeedNetworkController
import app.picker.ModelPickerStore
import app.release.ScaleReleaser
import app.conversation2.GrokConversationRepoImpl
import app.settings2.GrokComponent
import app.stream.StreamHolder
import app.stream.StreamState
import common.GrokHelpers
import app.text.TextInputSession
import com.arkivanov.essenty.backhandler.BackCallback as FlagListener
import app.ui.LevelIndicator
import app.ui.ScaleParams
import app.imagegen.VideoGenerationRepository
import app.grok.voice.DefaultGrokVoiceController
import com.google.android.gms.internal.measurement.AccountChecks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One instance always runs the same branch, because kind never changes. target is typed Any and is
 * cast only inside that branch.
 */
class FeedCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * The feed is shown only if the pager's account is signed in and either the credential has a
     * paid tier or the free-tier flag is on; otherwise the tab shows Upsell. Example: a signed-in
     * free account with the flag off gives Upsell, and the same account with the flag on gives
     * ImageFeed.
     */
    suspend fun applyImageTabState(credential: UserCredential) {
        val pager = target as HomePagerComponent
        val enabledOnFree = pager.featureFlags.isEnabled(FeatureFlag.ANDROID_IMAGINE_TAB_ENABLED_ON_FREE)
        val highlightEnabled = pager.featureFlags.isEnabled(FeatureFlag.ANDROID_IMAGE_TAB_HIGHLIGHT_ENABLED)
        val status = AccountChecks.statusOf(credential)
        // A status that is not an ActiveAccount counts as no paid tier.
        val hasPaidTier = (status as? ActiveAccount)?.hasPaidTier() ?: false
        val imageFeedContent =
            if (AccountChecks.isSignedIn(pager.account) && (hasPaidTier || enabledOnFree)) ImageFeedContent.ImageFeed else ImageFeedContent.Upsell
        // update retries its copy if homeStateFlow changes concurrently, so the other home-state
        // fields written elsewhere are kept.
        pager.homeStateFlow.update {
            it.copy(
                isImageTabHighlighted = highlightEnabled,
                hasPaidTier = hasPaidTier,
                imageFeedContent = imageFeedContent,
            )
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // The value must be an ImageFeedState, normally produced by FeedStateMapper, and it
            // replaces the selector's UI state outright.
            0 -> {
                (target as GrokModelSelectorViewModel).uiState.value = value as ImageFeedState
            }
            1 -> {
                // The raw id is wrapped again as a ConversationId before it is added to the
                // repository's deleted set.
                val deleted = value as SoftDeletedConversation
                val deletedIds = (target as GrokConversationRepoImpl).deletedIds
                val id = deleted.id.value
                deletedIds.add(ConversationId(id))
            }
            2 -> {
                // Any Number is accepted and converted to Float before it becomes the animation
                // target.
                val level = (value as Number).toFloat()
                (target as LevelIndicator).animator.animateTo(level)
            }
            3 -> {
                // Lifecycle states are ordered, so this matches DESTROYED, INITIALIZED and
                // CREATED. Only then is a pending bounds request released and cleared; STARTED and
                // RESUMED leave it untouched.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val holder = target as BoundsHolder
                    val boundsState = holder.boundsState
                    val request = boundsState.pending()
                    if (request != null) {
                        (ScaleHelper.get(holder, ScaleParams.releaseKey) as ScaleReleaser).release(request)
                    }
                    // This runs even when nothing was pending, so no stale request survives.
                    boundsState.pendingRequest.value = null
                }
            }
            // The emitted value is ignored, and every emission restarts input.
            4 -> {
                (target as SharedHelper).restartInput()
            }
            // The helper's owner must be a View, because the InputMethodManager call needs it.
            5 -> {
                val cursorAnchorInfo = value as CursorAnchorInfo
                val sharedHelper = (target as TextInputSession).inputHelper as SharedHelper
                sharedHelper.inputMethodManager().updateCursorAnchorInfo(sharedHelper.owner as View, cursorAnchorInfo)
            }
            6 -> {
                val conversationId = (value as ConversationId?)?.value
                // Only loggers at Debug level or lower get the message, and the list is filtered
                // again on every emit.
                val loggers = LogRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }
                val message = "getConfig conversationId: " +
                    (if (conversationId == null) "null" else ConversationId(conversationId).toString())
                for (logger in loggers) {
                    logger.log("DefaultGrokVoiceController", message)
                }
                (target as DefaultGrokVoiceController).state.update { it.copy(conversationId = value) }
            }
            7 -> {
                // Subscription status is recomputed inside the update lambda. A credential whose
                // status is not an ActiveAccount sets subscriptionStatus to null.
                val credential = value as UserCredential
                (target as GrokComponent)._state.update { current ->
                    val status = AccountChecks.statusOf(credential)
                    val account = status as? ActiveAccount
                    val subscription = if (account != null) GrokHelpers.getSubscriptionState(account) else null
                    current.copy(subscriptionStatus = subscription)
                }
            }
            8 -> {
                applyImageTabState(value as UserCredential)
            }
            9 -> {
                val viewModel = target as ImageFeedViewModel
                // While the load state is a PreferenceReadError, the reload is skipped; otherwise
                // every emission forces reload(true).
                if (viewModel.loadState.current() !is PreferenceReadError) {
                    viewModel.reload(true)
                }
            }
            10 -> {
                // The trigger value itself is unused, and each emission logs at Debug and then
                // disconnects the controller.
                val loggers = LogRegistry.loggers.values.filter { it.level() <= LogLevel.Debug }
                for (logger in loggers) {
                    logger.log("GrokImageFeedNetworkController", "Reconnection trigger received, reconnecting...")
                }
                (target as ImageFeedNetworkController).disconnect()
            }
            11 -> {
                // Posts with no video generation result, or with a result that has no data, are
                // skipped. Every other post overwrites its statusFlow entry, keyed by post id,
                // with a completed state.
                for (post in value as List<MediaPost2>) {
                    val videoGeneration = post.videoGenerationResult
                    if (videoGeneration != null) {
                        val videoState = videoGeneration.dataOrNull() ?: continue
                        val states = (target as VideoGenerationRepository).statusFlow
                        val postId = post.postId.value
                        // Copying the map keeps the lambda free of side effects, so a retried
                        // update starts from the fresh value. Two posts with data mean two
                        // separate updates.
                        states.update { old ->
                            val updated = old.toMutableMap()
                            updated[postId]
                            updated[postId] = LoadSuccess(videoState)
                            updated
                        }
                    }
                }
            }
            12 -> {
                val analytics = target as GrokAnalyticsImpl
                // The previous refresh job is cancelled before the new one is launched.
                // isRefreshing is set to true before the new job starts on Dispatchers.Default.
                analytics.refreshJob?.cancel(null)
                analytics.isRefreshing.value = true
                analytics.refreshJob = analytics.scope.launch(Dispatchers.Default, block = ClearStateLambda(analytics, null))
            }
            // The Boolean value directly switches whether the back callback is enabled.
            13 -> {
                (target as FlagListener).isEnabled = value as Boolean
            }
            14 -> {
                val enabled = value as Boolean
                (target as ModelPickerStore).state.update { it.copy(enabled = enabled) }
            }
            15 -> {
                // The raw id is wrapped again so that the history's selected conversation follows
                // the value; a null value clears the selection.
                val conversationId = (value as ConversationId?)?.value
                val chatController = target as ChatController
                chatController.historyRepository.selected.value =
                    if (conversationId != null) ConversationId(conversationId) else null
            }
            // Each emission replaces the holder's current stream state.
            16 -> {
                (target as StreamHolder).current.set(value as StreamState)
            }
            else -> {
                // Stores the value and stops the upstream flow.
                (target as Ref.ObjectRef<Any?>).element = value
                // Passing this collector as owner marks which collector caused the abort.
                throw AbortFlowException(this)
            }
        }
    }
}
