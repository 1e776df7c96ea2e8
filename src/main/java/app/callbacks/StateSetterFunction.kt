/*
 * Implements one callback class that shares a single MutableState across many behaviours, picked
 * by kind. Most kinds write the typed argument into the state. Others read the state to build a
 * result: enter and exit transitions, an error semantics property, or a set of lazy-list items.
 * Kinds 0 and 17 call a function held in the state. Each branch casts the state's current value or
 * the argument, so a kind paired with a state of another type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // foundation's Selection (kind 8) is internal in the Compose served here

package app.callbacks

import coil3.compose.AsyncImagePainter
import androidx.compose.foundation.text.selection.Selection
import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import app.conversation.ConversationSelection
import app.billing.SubscriptionState
import app.profile.SuperGrokLayout
import app.billing.ComposableSingletons
import app.chat.media.LayoutInfo
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt

/**
 * A compiled singleton as a lazy-list item's content (@Composable LazyItemScope.() -> Unit). Unchecked:
 * a plain `as` checks the function's arity, which ComposableLambdaImpl (Function2 first) fails.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asItem(): T = this as T

/**
 * The same state is read and written by every call, so the kind must match what the state holds.
 */
class StateSetterFunction(
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A typed null lets kinds 2 and 22 store either the cache key's string or null.
        val none: String? = null
        when (kind) {
            0 -> {
                val offset = p1 as Offset
                (state.value as (Offset) -> Unit).invoke(offset)
                return Unit
            }

            1 -> {
                val scope = p1 as LazyListScope
                // The first item is always added. If the main offer's promo was used, five more
                // follow; otherwise, if the heavy offer's promo was used, six more follow; when
                // neither applies, only this item is shown.
                scope.item(content = ComposableSingletons.lambda2.asItem())
                val columns = SuperGrokLayout.columnCount
                val currentPlan = (state.value as SubscriptionState).supergrokOffer
                if (currentPlan != null && currentPlan.promoWasUsed) {
                    scope.item(content = ComposableSingletons.lambda3.asItem())
                    scope.item(content = ComposableSingletons.lambda4.asItem())
                    scope.item(content = ComposableSingletons.lambda5.asItem())
                    scope.item(content = ComposableSingletons.lambda6.asItem())
                    scope.item(content = ComposableSingletons.lambda7.asItem())
                } else {
                    val upgradeOffer = (state.value as SubscriptionState).supergrokHeavyOffer
                    if (upgradeOffer != null && upgradeOffer.promoWasUsed) {
                        scope.item(content = ComposableSingletons.lambda8.asItem())
                        scope.item(content = ComposableSingletons.lambda9.asItem())
                        scope.item(content = ComposableSingletons.lambda10.asItem())
                        scope.item(content = ComposableSingletons.lambda11.asItem())
                        scope.item(content = ComposableSingletons.lambda12.asItem())
                        scope.item(content = ComposableSingletons.lambda13.asItem())
                    }
                }
                return Unit
            }

            2 -> {
                val result = p1 as AsyncImagePainter.State.Success
                val key = result.result.memoryCacheKey
                // Stores the memory cache key's string, or null when the loaded image has no cache
                // key.
                state.value = if (key != null) key.key else none
                return Unit
            }

            3 -> {
                state.value = p1 as LayoutCoordinates?
                return Unit
            }

            4 -> {
                state.value = p1 as LayoutCoordinates?
                return Unit
            }

            5 -> {
                // A false flag gives no animation; true gives a fade-in together with a fade-out.
                return if (!(state.value as Boolean)) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            }

            6 -> {
                state.value = p1 as String
                return Unit
            }

            7 -> {
                return if (!(state.value as Boolean)) {
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    fadeIn() togetherWith fadeOut()
                }
            }

            8 -> {
                state.value = p1 as Selection?
                return Unit
            }

            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // A blank message sets no Error property; a non-blank value must be a String,
                // because it is cast again below.
                if (!(state.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    receiver[SemanticsProperties.Error] = value
                }
                return Unit
            }

            10 -> {
                state.value = p1 as LayoutCoordinates?
                return Unit
            }

            11 -> {
                val size = p1 as Dp
                state.value = size
                return Unit
            }

            12 -> {
                val coordinates = p1 as LayoutCoordinates
                val parent = coordinates.parentLayoutCoordinates
                if (parent != null) {
                    // The child's bounds are taken in the parent's space with clipping; with no
                    // parent, the state keeps its old value.
                    val bounds = parent.localBoundingBoxOf(coordinates, true)
                    val parentBounds = Rect(Offset.Zero, parent.size.toSize())
                    state.value = LayoutInfo(bounds, parentBounds)
                }
                return Unit
            }

            13 -> {
                state.value = p1 as ConversationSelection?
                return Unit
            }

            14 -> {
                return HomeHeaderKt.g(state, p1 as Boolean)
            }

            15 -> {
                return HomeHeaderKt.e(state, p1 as Boolean)
            }

            16 -> {
                state.value = p1 as String
                return Unit
            }

            17 -> {
                val fraction = p1 as Float
                // The state holds a Float transform; the fraction passes through it, and its
                // result is returned.
                return (state.value as (Float) -> Float).invoke(fraction)
            }

            18 -> {
                val checked = p1 as Boolean
                state.value = checked
                return Unit
            }

            19 -> {
                state.value = p1 as String
                return Unit
            }

            20 -> {
                state.value = p1 as String
                return Unit
            }

            21 -> {
                state.value = p1 as View
                return Unit
            }

            22 -> {
                val imageResult = p1 as AsyncImagePainter.State.Success
                val key = imageResult.result.memoryCacheKey
                state.value = if (key != null) key.key else none
                return Unit
            }

            else -> {
                // Reached for every kind above 22 and for any negative kind.
                state.value = p1 as TextLayoutResult
                return Unit
            }
        }
    }
}
