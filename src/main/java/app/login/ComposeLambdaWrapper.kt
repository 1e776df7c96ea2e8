/*
 * Implements one four-argument composable lambda type whose kind field picks among three bodies,
 * while content and state hold whatever that body needs. Kind 0 draws the button row of the login
 * verify step from a login state holder and an actions object. Kind 1 forwards a shared-element
 * scope and a padding modifier to a wrapped lambda, adding a profile layout. Any other kind
 * renders one pager page from an item list. Every body takes the Composer and changed bits from
 * the invoke arguments, so the casts in invoke fix the argument order callers must use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login

import ai.x.grok.R
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import preconditions.throwIllegalArgumentException
import androidx.compose.runtime.Composer.Companion as ComposerDefaults
import androidx.compose.runtime.Composer as ComposerImpl
import app.common.ComposerUtils
import app.common.MutableState
import androidx.compose.ui.materialize
import app.compose2.Arrangements
import app.compose2.ComposeUtils
import app.compose2.RowLayouts
import app.composition.CompositionHelpers
import functions.Supplier as Callback
import app.functions.ComposeLambda
import androidx.compose.runtime.internal.ComposableLambda
import app.node.NodeSetters
import holder.ValueHolder as ChatItemHolder
import app.pager.PageEntry
import app.pager.ProfileLayout
import androidx.compose.foundation.pager.PagerScope
import app.res.Strings
import app.ui.Alignments
import androidx.compose.ui.Modifier.Companion as ModifierRoot
import app.theme.SharedElementScope
import app.ui.tile.GrokFilled
import app.ui.tile.PrimaryFilled
import app.ui.tile.SecondaryText
import app.ui.tile.Small
import app.util.AppUtils
import app.richtext.ItemList
import app.login.EmptyLayout as LoginUiState
import app.login.LoginAction as LoginActionCallback
import app.login.LoginCallbacks as LoginActions
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.unit.dp

/**
 * The meaning of content and state depends on kind. For 0 they are the login actions and a
 * MutableState holding the login UI state. For 1 they are a ComposableLambda and a ProfileLayout.
 * Otherwise they are an ItemList of PageEntry values and the ComposableLambda that draws one page.
 * A mismatch only shows up as a ClassCastException when invoke runs.
 */
class ComposeLambdaWrapper(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val state: Any?,
) : ComposeLambda {

    /**
     * Each branch unpacks the four generic arguments differently, and kind 0 ignores p0 and p3.
     * Integer arguments arrive boxed, hence the Number casts.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                return invokeAnimatedVisibility(
                    p1 as Boolean,
                    p2 as Composer,
                )
            }
            1 -> {
                return invokeSharedScope(
                    p0 as SharedElementScope,
                    p1 as Modifier,
                    p2 as Composer,
                    (p3 as Number).toInt(),
                )
            }
            else -> {
                return invokePagerItem(
                    p0 as PagerScope,
                    (p1 as Number).toInt(),
                    p2 as Composer,
                    (p3 as Number).toInt(),
                )
            }
        }
    }

    /**
     * Emits nothing when visible is false. Otherwise the current login state picks the layout: a
     * row with back and verify buttons when a verify item exists, or a single try-another-way
     * button when it is null.
     */
    private fun invokeAnimatedVisibility(
        visible: Boolean,
        parent: Composer,
    ): Unit {
        if (visible) {
            val uiState = state as MutableState
            val current = (uiState.value as LoginUiState).current
            val verifyItem = current?.verifyItem
            val empty = ComposerDefaults.Empty
            val root = ModifierRoot
            val actions = content as LoginActions
            if (verifyItem != null) {
                val composer = parent as ComposerImpl
                // The two branches use distinct group keys, so the composer tells them apart and
                // switching between them replaces the old content instead of reusing its slots.
                composer.startReplaceGroup(-1416612675)
                // Row holding the back and verify buttons
                val rowModifier = root.sizeIn(minHeight = 56f.dp)
                val measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, Alignments.rowAlignment, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(rowModifier)
                val factory = NodeSetters.create
                composer.startReusableNode()
                // createNode runs only while inserting. On recomposition useNode takes up the row
                // node already in the slot table, and the setters below update it.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposerUtils.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The compound key hash is written only when the node is new or the remembered
                // hash no longer matches.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    CompositionHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.set(composer, materialized, NodeSetters.setModifier)
                val title = Strings.resolve(composer, R.string.grok_login_back)
                val backSize = Small()
                val backStyle = SecondaryText.INSTANCE
                val padding = 16f
                val backModifier = root.padding(padding.dp)
                // The back callback is cached in the slot table and rebuilt only when the actions
                // instance changes or nothing is cached yet, so recompositions hand ClickableLabel
                // the same callback object.
                composer.startReplaceGroup(5004770)
                val backChanged = composer.changedInstance(actions)
                var backCallback = composer.rememberedValue()
                if (backChanged || backCallback === empty) {
                    backCallback = LoginActionCallback(actions, 2)
                    composer.updateRememberedValue(backCallback)
                }
                val onBackClick = backCallback as Callback
                composer.endReplaceGroup()
                AppUtils.ClickableLabel(backModifier, title, backStyle, backSize, null, null, null, null, false, onBackClick, composer, 390, 496)
                if (!(1.0f > 0.0)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set makes the spacer take the row's leftover width,
                // which pushes the verify button to the far end.
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                ComposeUtils.FixedSpacer(composer, LayoutWeightElement(weight, true))
                val label = Strings.resolve(composer, R.string.grok_login_mfa_verify)
                val challenge = (uiState.value as LoginUiState).current
                val code = challenge?.code
                // canContinue is true only for a non-null code of exactly six characters: "123456"
                // enables the verify button, while "12345" or a null code leaves it false.
                val canContinue = code != null && code.length == 6
                val verifySize = Small()
                val verifyStyle = PrimaryFilled.INSTANCE
                val verifyModifier = root.padding(padding.dp)
                composer.startReplaceGroup(5004770)
                val verifyChanged = composer.changedInstance(actions)
                var verifyCallback = composer.rememberedValue()
                if (verifyChanged || verifyCallback === empty) {
                    // Each button wraps the same actions object with a different integer: 2 for
                    // back, 3 for verify and 4 for the try-another-way button.
                    verifyCallback = LoginActionCallback(actions, 3)
                    composer.updateRememberedValue(verifyCallback)
                }
                val onVerifyClick = verifyCallback as Callback
                composer.endReplaceGroup()
                AppUtils.ClickableLabel(verifyModifier, label, verifyStyle, verifySize, null, null, null, null, canContinue, onVerifyClick, composer, 390, 240)
                // endNode closes the row before the outer replace group ends, mirroring the order
                // in which they were started.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                val composer = parent as ComposerImpl
                composer.startReplaceGroup(-1415342016)
                val label = Strings.resolve(composer, R.string.grok_login_mfa_try_another_way)
                val size = Small()
                val style = GrokFilled.INSTANCE
                val minHeightModifier = root.sizeIn(minHeight = 56f.dp)
                val padding = 16f
                // The extra bottom padding adds to the 16 dp already applied on every side, so
                // this button has 32 dp of space below its content.
                val modifier = minHeightModifier.padding(padding.dp).padding(bottom = padding.dp)
                composer.startReplaceGroup(5004770)
                val changed = composer.changedInstance(actions)
                var callback = composer.rememberedValue()
                if (changed || callback === empty) {
                    callback = LoginActionCallback(actions, 4)
                    composer.updateRememberedValue(callback)
                }
                val onClick = callback as Callback
                composer.endReplaceGroup()
                AppUtils.ClickableLabel(modifier, label, style, size, null, null, null, null, false, onClick, composer, 390, 496)
                composer.endReplaceGroup()
            }
        }
    }

    /**
     * Computes its own dirty bits for the two arguments and skips the whole body when neither
     * changed and the composer allows skipping. Otherwise it calls the wrapped content lambda with
     * the ProfileLayout inserted as its second argument.
     */
    private fun invokeSharedScope(
        scope: SharedElementScope,
        paddingModifier: Modifier,
        parent: Composer,
        changed: Int,
    ): Unit {
        // Fill in the $changed bits of the scope and modifier arguments
        var dirty: Int
        // Bits 0x6 describe scope and bits 0x30 the modifier. When the caller left them at zero,
        // the composer is asked, recording 4 or 32 for changed and 2 or 16 for unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (parent.changed(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (parent.changed(paddingModifier)) 32 else 16)
        }
        // 146 is 2 | 16 | 128, so the body is skipped only when both arguments were found
        // unchanged, bit 0x80 is set, bit 0 is clear and the composer is skipping.
        if ((dirty and 0x93) == 146 && parent.skipping) {
            parent.skipToGroupEnd()
        } else {
            // The ProfileLayout takes the second slot of the wrapped call, so the modifier's bits
            // move up one slot. Scope bits 0xe stay in place, and dirty bits 0x70 shift left by 3
            // into 0x380. For dirty 0x12 the result is 0x2 | 0x80 = 0x82, and the ProfileLayout
            // slot gets no bits.
            val flags = (dirty and 0xe) or ((dirty shl 3) and 0x380)
            val blurContent = content as ComposableLambda
            blurContent.invoke(
                scope,
                state as ProfileLayout,
                paddingModifier,
                parent,
                flags,
            )
        }
    }

    /**
     * Looks up the PageEntry at pageIndex and remembers a holder keyed by the entry's key. The
     * page is drawn with the wrapped lambda only once the holder has a non-null value.
     */
    private fun invokePagerItem(
        pager: PagerScope,
        pageIndex: Int,
        parent: Composer,
        slot: Int,
    ): Unit {
        // pageIndex must lie within items: an index past the end throws, and an element that is
        // not a PageEntry fails the cast.
        val entry = (content as ItemList).items[pageIndex] as PageEntry
        val key = entry.key()
        val composer = parent as ComposerImpl
        composer.startReplaceGroup(750524051)
        // The holder is recreated and seeded with the entry's current value when the key differs
        // from the remembered one or nothing is remembered yet.
        val keyChanged = composer.changed(key)
        var remembered = composer.rememberedValue()
        if (keyChanged || remembered === ComposerDefaults.Empty) {
            val value = entry.value()
            val holder = ChatItemHolder()
            remembered = holder
            holder.value = value
            composer.updateRememberedValue(remembered)
        }
        val itemHolder = remembered as ChatItemHolder
        composer.endReplaceGroup()
        // A non-null value overwrites the holder, while a null one leaves the previous value in
        // place. A page whose entry reports null therefore keeps showing its last item.
        if (entry.value() != null) {
            itemHolder.value = entry.value()
        }
        val item = itemHolder.value
        if (item != null) {
            // Masking the slot with 0x7e keeps the caller's bits for the pager and index slots and
            // drops bit 0 and everything above. The item and composer slots therefore carry no
            // change information.
            val pagerItem = state as ComposableLambda
            pagerItem.invoke(
                pager,
                pageIndex,
                item,
                composer,
                slot and 0x7e,
            )
        }
    }
}
