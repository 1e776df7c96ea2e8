/*
 * Acts as a three-argument function whose behaviour is chosen by variant, always using the same
 * onAction and flag. Variants 0 and the default read p2 as the Composer and p3 as a changed bit
 * mask, and can skip work on recomposition. Variant 2 renders its action with no skip check.
 * Variant 1 instead turns p1, a Modifier, into a Modifier that draws with a TintDrawer, which is
 * remembered across recompositions. The default variant renders a one-item action row holding the
 * save action, but only when flag is true.
 */
package app.chat.menu

import ai.x.grok.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import functions.Supplier
import app.ui.actions.ActionEntryData as AppBarActionItem
import app.ui.actions.ActionBar as AppBarActions
import app.ui.components.renderVisibleAction
import kotlinx.collections.immutable.toImmutableList
import app.ui.compose3.StringResources
import androidx.compose.material3.LocalContentColor as LocalContentTint
import app.ui.theme.TintDrawer
import app.ui.util.ComposeUtils

internal class AppBarAction(
    private val variant: Int,
    private val onAction: Supplier,
    private val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?>
{
    /**
     * Sets variant to 3, which no branch names, so objects built with this constructor always run
     * the default branch.
     */
    constructor(flag: Boolean, onAction: Supplier) : this(3, onAction, flag)

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Skip when nothing changed since the last composition.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeUtils.renderOptionalAction(0, onAction, composer, flag)
            }
            Unit
        }

        2 -> {
            // p3 is not read here, so this call runs on every pass and never skips.
            renderVisibleAction(0, onAction, p2 as Composer, flag)
            Unit
        }

        1 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            // The replace group brackets the remembered slot, so rememberedValue reads what this
            // same call stored on its previous pass.
            composer.startReplaceGroup(-196777734)
            val tint = composer.consume(LocalContentTint).value
            // The three checks are joined with or, not ||, so each changed call still runs and
            // records its input even after an earlier one has reported a change.
            val changed = composer.changed(tint) or composer.changed(onAction) or composer.changed(flag)
            var drawBlock = composer.rememberedValue()
            // A new TintDrawer is built on the first pass, when the slot is Empty, or when tint,
            // onAction or flag changed. Otherwise the stored one is reused, so drawWithCache gets
            // the same block.
            if (changed || drawBlock == Composer.Empty) {
                drawBlock = TintDrawer(tint, onAction, flag)
                composer.updateRememberedValue(drawBlock)
            }
            val result = modifier.drawWithCache(drawBlock as TintDrawer)
            composer.endReplaceGroup()
            result
        }

        else -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The mask test asks for bit 0x10 set and bit 0x01 clear. For example, changed = 0x10
            // gives 0x10 == 16, so the call may skip; changed = 0x11 gives 0x11, so it renders.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (this.flag) {
                val actions = AppBarActions
                val onAction = this.onAction
                // Builds a single entry: the localized save label, null in the second position,
                // and the stored onAction as its handler.
                val entries = listOf(
                    *arrayOf(
                        AppBarActionItem(
                            StringResources.getStringRes(composer, R.string.grok_media_action_save),
                            null,
                            onAction)))
                actions.ActionRow(entries.toImmutableList(), null, false, null, composer, 0, 14)
            }
            Unit
        }
    }
}
