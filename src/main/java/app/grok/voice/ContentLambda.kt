/*
 * Bundles several unrelated callbacks into one Function2 class. The tag is fixed at construction
 * and picks which branch invoke runs, and captured holds the one object that branch needs, cast to
 * the type it expects. Tags 0 through 4 treat the first argument as a Composer, ignore the second,
 * and render UI from the captured value. Any other tag takes a feed group id and a job id instead,
 * and removes that job from the shared feed list held by the captured FeedHolder. A tag paired
 * with the wrong captured type fails with a ClassCastException on its first call.
 */
package app.grok.voice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.compose.renderShimmerOverlay
import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.JobId
import app.feed.holder.FeedHolder
import app.layout.ColumnScopeHolder
import app.semantics.SemanticsPropertiesSetter
import app.session.ConversationEventState
import app.grok.compose.GrokComposeHelpers

// Several content lambdas sharing one class; tag selects the body.
public class ContentLambda(
    public val tag: Int,
    public val captured: Any?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (tag) {
            0 -> {
                val composer = arg1 as Composer
                val voiceState = captured as VoiceState
                renderShimmerOverlay(
                    null,
                    voiceState.amplitude,
                    voiceState.activeSpeaker,
                    voiceState.connectionState,
                    0L,
                    0f,
                    composer,
                    0
                )
            }
            1 -> {
                val composer = arg1 as Composer
                GrokVoiceComposables.ControllerPanel(captured as EffectHandler, composer, 0)
            }
            2 -> {
                val composer = arg1 as Composer
                GrokComposeHelpers.ConversationEventHandler(captured as ConversationEventState, composer, 0)
            }
            3 -> {
                val composer = arg1 as Composer
                val columnScopeHolder = captured as ColumnScopeHolder
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    columnScopeHolder.content(this, composer, 6)
                }
            }
            4 -> {
                val composer = arg1 as Composer
                // Reads the remembered value at this call site's slot. On the first composition
                // the slot holds Composer.Empty, so a SemanticsPropertiesSetter is created once
                // and stored. Later recompositions reuse that same instance instead of allocating
                // a new one.
                var properties = composer.rememberedValue()
                if (properties === Composer.Empty) {
                    properties = SemanticsPropertiesSetter(24)
                    composer.updateRememberedValue(properties)
                }
                @Suppress("UNCHECKED_CAST")
                val modifier = Modifier.semantics(
                    mergeDescendants = false,
                    properties = properties as (SemanticsPropertyReceiver) -> Unit
                )
                Box(modifier = modifier, contentAlignment = Alignment.TopStart, propagateMinConstraints = false) {
                    // The State is read inside the Box, and its current value, a composable
                    // lambda, is invoked with this composer. Because the read happens during
                    // composition, Compose tracks it and recomposes when the value changes.
                    val contentState = captured as State<*>
                    @Suppress("UNCHECKED_CAST")
                    (contentState.value as Function2<Composer, Int, Unit>)(composer, 0)
                }
            }
            else -> {
                // Both ids arrive as wrapper objects, and only their value fields are compared
                // below.
                val feedGroupId = (arg1 as FeedGroupId).value
                val jobId = (arg2 as JobId).value
                val holder = captured as FeedHolder
                val feeds = holder.feeds
                // Remove the job from its feed group, retrying until the state update wins.
                do {
                    // Each pass snapshots the list and builds a replacement. compareAndSet commits
                    // only if no other writer changed the list in between; otherwise the loop
                    // restarts from the newer value. If the group id is absent (index -1), the
                    // same list is written back, so the compareAndSet succeeds and the loop ends
                    // with nothing changed.
                    val currentGroups = feeds.value
                    val index = currentGroups.indexOfFirst { it.id == feedGroupId }
                    val newGroups: List<FeedGroup> = if (index < 0) {
                        currentGroups
                    } else {
                        val oldGroup = currentGroups[index]
                        // filter drops every item with the matching jobId, not just the first. For
                        // example, items with job ids [7, 9, 7], when removing 7, leave [9].
                        val newGroup = oldGroup.copy(items = oldGroup.items.filter { it.jobId != jobId })
                        // A fresh list is built rather than mutating currentGroups, so the
                        // compareAndSet compares against the untouched snapshot.
                        buildList {
                            addAll(currentGroups)
                            set(index, newGroup)
                        }
                    }
                } while (!feeds.compareAndSet(currentGroups, newGroups))
            }
        }
    }
}
