/*
 * Renders one of two composable bodies, chosen by selector, when invoked as a composable lambda
 * with (argument, Composer, changed flags). Selector 0 shows the scheduled status content for the
 * ScheduledStatus passed as the first argument. Any other selector ignores that argument and emits
 * a full-width row holding save and share buttons. The two captured callbacks feed both bodies:
 * the status content receives both, and in the row primaryAction drives save while secondaryAction
 * drives share.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.task.ui

import ai.x.grok.R
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.grok.tasks.ScheduledStatus
import app.ui.button.MediaButtonStyle
import app.ui.common.MediaActionButton
import icons.AppIcons
import app.icons.IconResource
import app.ui.compose3.StringResources.getStringRes as localizedString
import androidx.compose.foundation.layout.fillMaxWidth
import runtime.call

/** Scheduled status content and the save/share bottom bar actions; [selector] picks the body. */
class ActionsLambda(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val selector: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Returns Unit for every selector. Arguments of the wrong type fail with ClassCastException at
     * the casts below.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (selector) {
            0 -> {
                val scheduledStatus = p1 as ScheduledStatus
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller's flags carry no change state for the status (bits 1 and 2
                // clear), the composer is asked, and 4 (changed) or 2 (same) is merged in.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scheduledStatus)) 4 else 2)
                } else {
                    changed
                }
                // Worked trace: the caller passes 16 and the status equals the remembered one, so
                // dirty is 16 or 2 = 18 and the body is skipped while the composer is skipping. A
                // changed status gives 20, which fails the test and recomposes.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    ScheduledStatusContent(scheduledStatus.status, primaryAction, secondaryAction, modifier, composer, 3072)
                }
                return Unit
            }
            else -> {
                // This body ignores the first argument; only the composer and the flags are read.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 4 is set and bit 0 is clear in the flags: 16 matches, but 17
                // does not.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // Children are spread evenly across the row width and centred vertically.
                    val measurePolicy = composer.call { rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceEvenly, androidx.compose.ui.Alignment.CenterVertically) }
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is opened here and closed by endNode after both buttons, so the
                    // buttons become its children. A new node is created only on first insertion;
                    // otherwise the existing one is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered one, so unchanged recompositions leave the node alone.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val buttonStyle = MediaButtonStyle
                    val saveIcon = IconResource(R.drawable.ic_vector_save, false)
                    val saveLabel = localizedString(composer, R.string.grok_media_action_save)
                    // Save button, wired to primaryAction.
                    MediaActionButton(
                        null, localizedString(composer, R.string.grok_media_action_save), buttonStyle, null, null,
                        saveIcon, saveLabel, null, false, primaryAction, composer, 384, 409
                    )
                    val shareIcon = AppIcons.share
                    val shareLabel = localizedString(composer, R.string.grok_media_action_share)
                    // Share button, wired to secondaryAction, with the same style and trailing
                    // flag arguments as the save button.
                    MediaActionButton(
                        null, localizedString(composer, R.string.grok_media_action_share), buttonStyle, null, null,
                        shareIcon, shareLabel, null, false, secondaryAction, composer, 384, 409
                    )
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
