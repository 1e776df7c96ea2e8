/*
 * Renders a chat tool-call header as a composable row holding an icon and a label, both chosen by
 * the action's type, followed by an optional code block for code-running or tool-argument actions.
 * It also holds color accessors and small helpers for span text sizes, size-mode scaling and
 * element flattening. renderToolCall works out per-parameter change bits, skips its body when
 * every parameter is unchanged, emits the row node and its children, then calls showAttachment
 * with the message and action bits. Both composables register a restart callback built from their
 * own arguments, so each scope can be recomposed on its own.
 */
package app.chat.ui2

import app.richtext.ChatMessage
import app.actions.ImageFeedAction
import app.actions.ChatAction
import app.actions.ChatEvent
import app.actions.BrowseAction
import app.actions.WebSearchAction
import app.actions.XSearchAction
import app.ui.icons.IconResource
import app.common.IllegalStateError
import app.ui.compose2.SurveyDivider
import app.ui.material.ToolCallContent
import app.ui.style.ContentSlot
import app.runtime.ComposerImpl
import app.runtime.ComposerUtils
import app.runtime.ComposerEmpty
import app.ui.text.FontWeight
import app.home.ui.ScreenComposableDispatcher
import app.ui.restart.RecomposeCallback
import app.ui.base.ModifierBuilder
import app.ui.base.AlignmentConstants
import app.compose2.ComposeUtils
import app.runtime.lambdas.ComposableLambdas
import app.ui.node.ComposeNodeFactories
import app.ui.updater.NodeUpdates
import app.camera.Element
import app.camera.ElementGroup
import app.camera.output.DirectElement
import app.camera.output.ElementAdapter
import app.ui.layout.ArrangementDefaults
import app.ui.layout.ComposeRowLayout
import app.theme.ColorPalette
import app.subtitle.SpannableHolder
import app.callbacks.ToolCallLambda
import ai.x.grok.R
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.util.ArrayList

// Tool call header and attachment views, plus assorted UI helpers.

object ToolCallUi {

    /**
     * Each accessor returns the matching ColorPalette value as a packed Long color.
     */
    fun getSurfaceColor(): Long = ColorPalette.surface
    fun getOnSurfaceColor(): Long = ColorPalette.onSurface
    fun getBorderColor(): Long = ColorPalette.border
    fun getMutedColor(): Long = ColorPalette.muted
    fun getHighlightColor(): Long = ColorPalette.highlight
    fun getBackgroundColor(): Long = ColorPalette.background
    fun getErrorColor(): Long = ColorPalette.error
    fun getSuccessColor(): Long = ColorPalette.success
    fun getExternalMediaDirs(context: Context): Array<File> = context.externalMediaDirs
    fun getWarningColor(): Long = ColorPalette.warning
    fun getInfoColor(): Long = ColorPalette.info
    fun getLinkColor(): Long = ColorPalette.link
    fun getCodeColor(): Long = ColorPalette.code
    fun getTextColor(): Long = ColorPalette.text
    fun getDividerColor(): Long = ColorPalette.divider
    fun getShadowColor(): Long = ColorPalette.shadow

    // Resets the text size to unset on a SpannableHolder, removing
    // AbsoluteSizeSpan and RelativeSizeSpan spans from the text.
    fun resetTextSize(holder: SpannableHolder) {
        // -Float.MAX_VALUE and Int.MIN_VALUE are the unset markers that applySizeMode passes
        // through unchanged.
        holder.textSize = -Float.MAX_VALUE
        holder.textSizeType = Int.MIN_VALUE
        val charSequence = holder.text
        // Only Spanned text can carry size spans; plain text keeps its content and only has its
        // size fields reset.
        if (charSequence is Spanned) {
            var spannable = charSequence as? Spannable
            // Read-only Spanned text is copied into a mutable SpannableString and stored back, and
            // cachedText is cleared because the text object was replaced.
            if (spannable == null) {
                spannable = SpannableString.valueOf(charSequence)
                holder.text = spannable
                holder.cachedText = null
            }
            spannable as Spannable
            val length = spannable.length
            // Fetches spans of every type over the whole text but removes only the absolute and
            // relative size spans, so styling such as color or links stays in place.
            val spans = spannable.getSpans(0, length, Any::class.java)
            val len = spans.size
            for (i in 0 until len) {
                val span = spans[i]
                if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                    spannable.removeSpan(span)
                }
            }
        }
    }

    // Applies font size scaling modes; -Float.MAX_VALUE marks an unset size.
    fun applySizeMode(mode: Int, size: Float, altMultiplier: Int, multiplier: Int): Float {
        // An unset size stays unset in every mode. Otherwise mode 0 scales by multiplier, mode 1
        // by altMultiplier, mode 2 keeps the size and any other mode returns unset; e.g. size 12
        // in mode 0 with multiplier 2 gives 24.0.
        if (size == -Float.MAX_VALUE) return -Float.MAX_VALUE
        return when (mode) {
            0 -> size * multiplier.toFloat()
            1 -> size * altMultiplier.toFloat()
            2 -> size
            else -> -Float.MAX_VALUE
        }
    }

    // Recursively collects leaf elements, flattening groups.
    fun collectLeaves(element: Element, list: ArrayList<Any?>) {
        // Walks depth-first in child order, so leaves are appended in document order. Groups add
        // nothing themselves, DirectElement adds its value and any other element is added wrapped
        // in ElementAdapter.
        if (element is ElementGroup) {
            val children = element.children
            val len = children.size
            for (i in 0 until len) {
                collectLeaves(children[i], list)
            }
        } else if (element is DirectElement) {
            list.add(element.value)
        } else {
            list.add(ElementAdapter(element))
        }
    }

    fun renderToolCall(
        message: ChatMessage,
        action: ImageFeedAction,
        modifier: Modifier,
        expanded: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-594717343)
        // Track which parameters changed since the last composition.
        var nc = changed
        // Each parameter has its own slot in the bitmask: message in mask 6, action in 48,
        // modifier in 384, expanded in 3072. An empty slot is filled from the composer, using the
        // higher bit for changed and the lower bit for unchanged.
        if ((nc and 6) == 0) {
            nc = nc or if (composerImpl.changed(message)) 4 else 2
        }
        if ((nc and 48) == 0) {
            nc = nc or if (composerImpl.changedInstance(action)) 32 else 16
        }
        if ((nc and 384) == 0) {
            nc = nc or if (composerImpl.changed(modifier)) 256 else 128
        }
        if ((nc and 3072) == 0) {
            nc = nc or if (composerImpl.changedFlag(expanded)) 2048 else 1024
        }

        // 1170 is the four unchanged bits (2, 16, 128, 1024) with bit 0 clear. The body is skipped
        // only when that pattern holds and the composer is skipping.
        if ((nc and 1171) != 1170 || !composerImpl.isSkipping()) {
            // Resolve icon resource from action type
            val iconRes = when {
                action is XSearchAction ||
                        action is ImageFeedAction.Search ||
                        action is ImageFeedAction.ContentSection ||
                        action is WebSearchAction -> R.drawable.ic_search
                action is ChatEvent -> R.drawable.ic_tool
                action is ChatAction -> R.drawable.ic_code_terminal
                action is BrowseAction -> R.drawable.ic_browse_web
                else -> throw IllegalStateError()
            }

            val iconRef = IconResource(iconRes, false)

            // Resolve display text from action type
            val label: String = when (action) {
                is BrowseAction -> {
                    // The label uses the URI authority, host plus any port, as both the link text
                    // and the link target in bracket-parenthesis form; a URL with no authority
                    // gets the plain fallback.
                    val host = Uri.parse(action.url).getAuthority()
                    if (host != null) {
                        "Browsing [${host}](${host})" ?: "Browse Page"
                    } else {
                        "Browse Page"
                    }
                }
                is ChatAction -> "Executing Code:"
                is WebSearchAction -> "Searching for ${action.query}"
                is ChatEvent -> "Using ${action.toolName}"
                is XSearchAction -> "Searching \uD835\uDD4F for ${action.query}"
                is ImageFeedAction.Search -> "Searching \uD835\uDD4F for ${action.query}"
                is ImageFeedAction.ContentSection -> "Searching \uD835\uDD4F for user ${action.user}"
                else -> throw IllegalStateError()
            }

            // Row container with icon + label
            val verticalAlignment = AlignmentConstants.rowAlignment
            val arrangement = ArrangementDefaults.spacedBy(6f, AlignmentConstants.spacingAlignment)
            val rowModifier = c_2.o(c_2.i(d_2.d(modifier, 1.0f), -2f, 0.0f, 2), 0.0f, 4f, 0.0f, 0.0f, 13)
            // The row lays out its children with 6 units of spacing between them, using the shared
            // row alignment.
            val measurePolicy = ComposeRowLayout.rowMeasurePolicy(arrangement, verticalAlignment, composerImpl, 54)
            val hashCode = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposeUtils.materializeModifier(composerImpl, rowModifier)
            val constructor = ComposeNodeFactories.constructor
            // Emits the row's layout node, creating it when inserting and reusing it otherwise.
            // Measure policy, composition locals, key hash and modifier are then written into it,
            // and the key hash is written only when inserting or when the remembered value
            // differs.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            ComposerUtils.setNodeValue(composerImpl, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
            ComposerUtils.setNodeValue(composerImpl, localMap, ComposeNodeFactories.setCompositionLocalMap)
            val setKeyHash = ComposeNodeFactories.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                NodeUpdates.updateKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
            }
            ComposerUtils.setNodeValue(composerImpl, materialized, ComposeNodeFactories.setModifier)

            // Emitted inside the open row node, before the label, so the icon comes first in the
            // row.
            ComposeUtils.icon(
                iconRef,
                null,
                d_2.l(ModifierBuilder.empty, 20f),
                0L,
                false,
                composerImpl,
                432,
                24
            )

            // Copies the text style currently provided through localTextStyle, overriding only the
            // font weight with labelWeight, and provides it to ToolCallContent, which receives the
            // message, the expanded flag and the resolved label.
            val tsh = ContentSlot.copyWith(
                composerImpl.consume(SurveyDivider.localTextStyle) as ContentSlot,
                0L, 0L, FontWeight.labelWeight, null, 0L, null, 0, 0L, null, null, 0, 16777211
            )
            SurveyDivider.provideTextStyle(
                tsh,
                ComposableLambdas.composableLambda(-81176906, ToolCallContent(message, expanded, label), composerImpl),
                composerImpl,
                48
            )
            // Closes the row node opened by startReusableNode; the icon and label emitted before
            // this point become its children.
            composerImpl.end(true)

            // Called after the row is closed, so the attachment is emitted outside it. Mask 126
            // forwards only the message and action slots, which sit at the same bit positions in
            // showAttachment.
            showAttachment(message, action, composerImpl, nc and 126)
        } else {
            composerImpl.skipToGroupEnd()
        }

        val scopeUpdate = composerImpl.endRestartGroup()
        if (scopeUpdate != null) {
            // The callback keeps the caller's original changed value, not the recomputed one.
            scopeUpdate.updateBlock = RecomposeCallback(message, action, modifier, expanded, changed, 8)
        }
    }

    fun showAttachment(
        message: ChatMessage,
        action: ImageFeedAction,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1921601261)

        var nc = changed
        if ((nc and 6) == 0) nc = nc or if (composerImpl.changed(message)) 4 else 2
        if ((nc and 48) == 0) nc = nc or if (composerImpl.changedInstance(action)) 32 else 16

        // Code-running actions supply their code and tool events their argument string. Any other
        // action yields null, and then nothing is emitted.
        val fileName: String? = when (action) {
            is ChatAction -> action.code
            is ChatEvent -> action.arguments
            else -> null
        }

        // The language is the code action's own language, or json for tool-event arguments.
        val mimeType: String? = when (action) {
            is ChatAction -> action.language
            is ChatEvent -> "json"
            else -> null
        }

        // 18 is the unchanged bits for message and action with bit 0 clear; the body is skipped
        // only then and while the composer is skipping.
        if ((nc and 19) != 18 || !composerImpl.isSkipping()) {
            if (fileName != null) {
                val context = composerImpl.consume(LocalContext) as Context
                // The callback is remembered inside a replace group and rebuilt only when the
                // context instance changes or nothing is stored yet, as marked by the EMPTY
                // sentinel.
                composerImpl.startReplaceGroup(5004770)
                val changedKey = composerImpl.changedInstance(context)
                var lambda = composerImpl.rememberedValue()
                if (changedKey || lambda === ComposerEmpty.EMPTY) {
                    lambda = ToolCallLambda(context, 3)
                    composerImpl.updateRememberedValue(lambda)
                }
                val callback = lambda as Function1<String, *>
                composerImpl.end(false)

                // Only the message's change bits (mask 14) are forwarded to the code block.
                UiHelpers.showCodeBlock(
                    message,
                    fileName,
                    callback,
                    null,
                    mimeType,
                    composerImpl,
                    nc and 14,
                    4
                )
            }
        } else {
            composerImpl.skipToGroupEnd()
        }

        val scopeUpdate = composerImpl.endRestartGroup()
        if (scopeUpdate != null) {
            // As in renderToolCall, the restart block is built from the original changed value and
            // the same message and action.
            scopeUpdate.updateBlock = ScreenComposableDispatcher(changed, 18, message, action)
        }
    }
}
