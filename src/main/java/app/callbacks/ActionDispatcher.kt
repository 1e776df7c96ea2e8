/*
 * Implements one callback class that runs one of many fixed behaviours, picked by the integer kind
 * given at construction, with target holding the object each branch needs. Every branch casts
 * target, and usually the argument, to the type it expects, so a kind paired with the wrong target
 * fails with ClassCastException on the first call. The kinds that return lists all share one
 * helper, which pushes a navigation configuration onto a stack without stacking duplicates. The
 * other kinds update layout or node state, open or load conversations, draw into a DrawScope,
 * handle a copy key, restore saved state, or resume a waiting coroutine.
 */
package app.callbacks

import B2.C0_2
import B2.H0_2
import B2.M0_2
import B3.I_2
import P2.l0_2
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import app.chat.ChatScreenComponent
import app.chat.Config as ChatItemKey
import app.chat.Config as ChatMessage
import app.data.ConversationId
import app.conversation.ConversationLink
import app.conversation.ConversationSelection
import app.grok.homeandhistory.DefaultPagerComponent
import app.grok.homeandhistory.LoadConversationCoroutine
import history.SearchConfig as HistoryEntry
import app.listeners.CompletionListener
import app.modelselector.DefaultModelSelectorComponent
import app.modelselector.dialogManager
import app.modelselector.params
import app.modelselector.ModelSelectorDialog
import app.modelselector.ModelSelectorSheet
import app.navigation.HomeConfig
import app.navigation.ProfileConfig
import app.navigation.RootComponent
import app.navigation.SearchConfig
import app.navigation.SettingsConfig
import app.screens.ScreenTitle
import app.sharing.ConversationActions
import app.chat2.GrokConversationState as ChatUiState
import com.arkivanov.decompose.router.slot.dismiss
import app.timing.TimedScreenState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * target is a var, so the captured object can be swapped after construction; kind defaults to 2,
 * the branch that sets visibility on a node.
 */
class ActionDispatcher(
    val kind: Int = 2,
    var target: Any? = null,
) : (Any?) -> Any? {

    // Pushes the configuration unless it is already on top of the stack.
    private fun invokeTopCollectionAppender(stack: List<Any?>, configuration: Any?): List<Any?> {
        // last() throws NoSuchElementException on an empty stack, and the check uses equals: with
        // [A, B], pushing B returns the same list, while pushing C returns a new list [A, B, C].
        return if (stack.last() != configuration) {
            stack + configuration
        } else {
            stack
        }
    }

    /**
     * Side-effect kinds return Unit, the stack kinds return the new or unchanged list, and kinds
     * 9, 10, 22 and 23 return a value built from target.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinates = p1 as LayoutCoordinates?
                val layoutResult = (target as M0_2).d()
                // With no layout result, the coordinates are dropped instead of stored.
                if (layoutResult != null) {
                    layoutResult.c = coordinates
                }
                return Unit
            }

            1 -> {
                val matrix = p1 as Matrix
                val coordinates = target as LayoutCoordinates
                // When the coordinates are detached, the matrix is left as the caller passed it.
                if (coordinates.isAttached) {
                    coordinates.findRootCoordinates().transformFrom(coordinates, matrix)
                }
                return Unit
            }

            2 -> {
                val visible = p1 as Boolean
                val node = target as I_2?
                if (node != null) {
                    node.Z = visible
                }
                return Unit
            }

            3 -> {
                // Unlike the typed kinds below, kind 3 pushes target with no cast, so any object
                // is accepted.
                return invokeTopCollectionAppender(p1 as List<Any?>, target)
            }

            4 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as ChatMessage)
            }

            5 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as ChatItemKey)
            }

            6 -> {
                val conversationId = p1 as ConversationId
                val screen = target as ChatScreenComponent
                // The conversation is reopened only when its id differs from the one already in
                // the view model's UI state, so picking the current conversation does nothing.
                val current = (screen.chatViewModel().uiState.state.value as ChatUiState).conversationId
                if (current != conversationId) {
                    screen.openConversation(conversationId, false)
                }
                return Unit
            }

            7 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as HistoryEntry)
            }

            8 -> {
                val conversationId = p1 as ConversationId
                val component = target as DefaultModelSelectorComponent
                // The dialog is dismissed before the replay callback runs.
                component.dialogManager.dismiss()
                component.params.onReplayConversation(conversationId)
                return Unit
            }

            9 -> {
                // Kinds 9 and 10 ignore the argument and hand back the captured dialog or sheet.
                return target as ModelSelectorDialog
            }

            10 -> {
                return target as ModelSelectorSheet
            }

            11 -> {
                val index = (p1 as Number).toInt()
                // The item is looked up, but no content type is given for it.
                (target as List<*>)[index]
                return null
            }

            12 -> {
                val conversationId = p1 as ConversationId
                // The same id fills both fields of the link.
                val link = ConversationLink(conversationId, conversationId)
                (target as ConversationActions).onOpenConversation(link)
                return Unit
            }

            13 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as HomeConfig)
            }

            14 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as SearchConfig)
            }

            15 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as SettingsConfig)
            }

            16 -> {
                return invokeTopCollectionAppender(p1 as List<Any?>, target as ProfileConfig)
            }

            17 -> {
                val conversationId = p1 as ConversationId
                val pager = (target as RootComponent).pagerChild.instance as DefaultPagerComponent
                // The load runs in the pager's scope, so this returns before the conversation has
                // loaded.
                pager.scope.launch(block = LoadConversationCoroutine(pager, conversationId))
                return Unit
            }

            18 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawImage((target as Bitmap).asImageBitmap())
                return Unit
            }

            19 -> {
                val drawScope = p1 as DrawScope
                drawScope.drawLayer(target as GraphicsLayer)
                return Unit
            }

            20 -> {
                val keyEvent = p1 as KeyEvent
                val handled: Boolean
                // Only a key event that maps to COPY calls c on the target and returns true,
                // marking it handled; any other key returns false.
                if (H0_2.a.r(keyEvent) == C0_2.COPY) {
                    (target as l0_2).c()
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }

            21 -> {
                val conversationId = p1 as ConversationId
                val pager = target as DefaultPagerComponent
                // The conversation is opened first, then the shared slot is dismissed.
                pager.openDorvoTra(conversationId.value)
                pager.sharedSlots.dismiss()
                return Unit
            }

            22 -> {
                return ScreenTitle(target as String)
            }

            23 -> {
                // Returns a time mark that can later report how much time has passed since this
                // call.
                return (target as TimedScreenState).timeSource.markNow()
            }

            24 -> {
                // Restores a saved mutable state, keeping its mutation policy.
                val state = p1 as MutableState<*>
                // A state that is not snapshot-backed fails here with IllegalArgumentException,
                // since its policy is needed below.
                require(state is SnapshotMutableState<*>)
                // A null saved value becomes null without calling the saver.
                val restored = if (state.value != null) {
                    (target as Saver<Any?, Any>).restore(state.value!!)
                } else {
                    null
                }
                return mutableStateOf(restored, state.policy as SnapshotMutationPolicy<Any?>)
            }

            25 -> {
                (target as MutableState<ConversationSelection?>).value = p1 as ConversationSelection?
                return Unit
            }

            26 -> {
                (target as CancellableContinuation<Unit>).resume(Unit)
                return Unit
            }

            else -> {
                // Reached for every kind above 26 and for any negative kind, and throws just as
                // reading an uninitialized lateinit property would.
                val listener = (target as Ref.ObjectRef<*>).element
                if (listener == null) {
                    throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
                }
                (listener as CompletionListener).cancelled.set(true)
                return Unit
            }
        }
    }
}
