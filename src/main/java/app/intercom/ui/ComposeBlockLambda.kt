/*
 * Turns an optional composable content lambda into a two-argument composable function whose body
 * is chosen by index. The first argument is the composer and the second is an integer of change
 * flags. The plain variants only check the flags for skipping and then call content. The box
 * variants build a layout node through ComposerImpl in a fixed order: start a reusable node,
 * create or reuse it, set the measure policy, locals, key hash and modifier, emit content, then
 * end the node. Variants 12, 15 and 20 hand content to SurveyDivider.provide or SearchUi.render
 * with a text style. Variants 15 and 20 wrap content in new instances of variants 14 and 19.
 */
package app.intercom.ui

import androidx.compose.runtime.Composer
import boxes.BoxMeasurePolicy
import boxes.ComposeUnitHolder
import boxes.ModifierFactory
import com.google.android.gms.internal.measurement.B2_2
import composition.ComposableLambdas
import core.Unit
import helpers.NodeHelpers
import app.ui.compose2.SizeDefaults
import app.ui.compose2.SpacingValues
import app.ui.compose2.SurveyDivider
import app.ui.compose2.TextStyleFactory
import app.util.AppUtils
import node.ComposeNodeCompanion
import platform.DarkThemeLocal
import runtime.ComposerImpl
import runtime.ComposerUtils
import app.ui.search.SearchUi
import app.compose2.ComposeUtils
import text.ContentSlot
import app.theme.DarkModeKey
import app.theme.HorizonTypography
import app.theme.ThemeMode
import app.theme.ThemeProvider
import app.theme.ThemeResolver2
import tokens.AlignmentValues
import tokens.ColorScheme
import ui.AlignmentConstants
import ui.ModifierBuilder
import units.PackedSize

/**
 * Composable wrapper whose layout is selected by [index]. Every variant skips
 * when the composer reports no changes and otherwise renders [content].
 */
class ComposeBlockLambda(
    val index: Int,
    val content: Function2<Any?, Any?, Any?>?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. The low two bits of the flags drive skipping: the value 2 there
     * means no inputs changed, so a composer that is also skipping jumps past the group instead of
     * running content again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // This is the shared scope the box variants use to align modifiers and to fill the parent.
        val boxScope = ComposeUnitHolder.INSTANCE
        // This is the starting modifier that the box variants extend or materialize directly.
        val emptyModifier = ModifierBuilder.empty
        val result = Unit.INSTANCE
        return when (index) {
            0 -> {
                // Example: flags 2 (binary 10) with a skipping composer return at once. Flags 0, 1
                // or 3, or a composer that is not skipping, fall through and invoke content with
                // changed flags of 0.
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    // The cast to ComposerImpl happens only on this skip path, so another Composer
                    // type fails here only when the flags are 2.
                    val impl = composer as ComposerImpl
                    // The skipping state is checked only when the flags report no change; with any
                    // other flags, content always runs.
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // content must be non-null here. A null content fails at the !! only after the
                // skip check, so a skipped group never reads it.
                content!!.invoke(composer, 0)
                result
            }

            // Variants 1 to 4, 16, 19 and the default branch have the same skip-then-invoke body
            // as variant 0.
            1 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            2 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            3 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            4 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            // Box variants 5 to 11 and 13, and variant 12, derive both inputs of shouldExecute
            // from the flags. changed is true unless the low bits are exactly 2, and forced is the
            // lowest bit. Example: flags 3 give changed true and forced 1, while flags 2 give
            // changed false and forced 0.
            5 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                // When shouldExecute is false, the else branch calls skipToGroupEnd instead of
                // emitting the node, so none of the node setup below runs.
                if (impl.shouldExecute(forced, changed)) {
                    // The empty modifier is given content padding and aligned to the center-end of
                    // the box scope before it is materialized.
                    val modifier = boxScope.align(
                        androidx.compose.foundation.layout.c_2.j(emptyModifier, SpacingValues.contentPadding),
                        AlignmentConstants.centerEnd,
                    )
                    // The measure policy aligns content to the top-start. Its false flag is shared
                    // by every box variant except 13.
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, false)
                    // The key hash and current locals are read, and the modifier is materialized,
                    // before the node starts. All the setters below run between startReusableNode
                    // and end(true).
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    // inserting is true on first composition, when no node exists yet, so a node
                    // is built from the constructor. Otherwise the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    // Node properties are applied in this order: measure policy, local map, key
                    // hash, then modifier.
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from the current one, so an unchanged key leads to no update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    // Children are emitted inside the node, after its modifier is set and before
                    // it is closed.
                    content!!.invoke(impl, 0)
                    // end(true) closes the node group opened by startReusableNode. Leaving it out
                    // would leave that group open.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            6 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // The sequence is the same as in variant 5, but the modifier fills the parent,
                    // uses container padding and is aligned to the center-start.
                    val modifier = boxScope.align(
                        androidx.compose.foundation.layout.c_2.j(boxScope.fillParent(false), SpacingValues.containerPadding),
                        AlignmentConstants.centerStart,
                    )
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            7 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // The modifier comes from ModifierFactory with flag true instead of padding
                    // and alignment. The node steps are unchanged.
                    val modifier = ModifierFactory.INSTANCE.build(emptyModifier, true)
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            8 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // The empty modifier is materialized as it is, and content is centered, with
                    // no size or padding applied.
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.center, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, emptyModifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            9 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // The default packed size is split into width and height for the modifier, and
                    // content is aligned to the bottom-center.
                    val size = SizeDefaults.defaultSize()
                    val modifier = androidx.compose.foundation.layout.d_2.m(
                        PackedSize.width(size),
                        PackedSize.height(size),
                        emptyModifier,
                    )
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.bottomCenter, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            10 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // Variants 10 and 11 differ only in the height value passed with the empty
                    // modifier: compactHeight here and regularHeight in variant 11. The 0.0f and 2
                    // arguments are the same in both.
                    val modifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, AlignmentValues.compactHeight, 0.0f, 2)
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            11 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    val modifier = androidx.compose.foundation.layout.d_2.b(emptyModifier, AlignmentValues.regularHeight, 0.0f, 2)
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, false)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            12 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // No box node is built here. Content is passed to SurveyDivider.provide
                    // together with a copy of the body text style resolved for this composer. The
                    // skip path matches the box variants.
                    SurveyDivider.provide(
                        ContentSlot.copy(
                            TextStyleFactory.resolve(ColorScheme.body, impl),
                            0L, 0L, null, null, 0L, null, 3, 0L, null, null, 0, 16744447,
                        ),
                        content, impl, 0,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            13 -> {
                val composer = p1 as Composer?
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val forced = flags and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(forced, changed)) {
                    // The empty modifier is combined with the string "Container". This is the only
                    // box variant that creates its measure policy with true.
                    val modifier = androidx.compose.ui.layout.a_2.c(emptyModifier, "Container")
                    val measurePolicy = BoxMeasurePolicy.create(AlignmentConstants.topStart, true)
                    val keyHash = impl.compoundKeyHash.hashCode()
                    val localMap = impl.currentLocalMap()
                    val materialized = AppUtils.materialize(impl, modifier)
                    val nodeConstructor = ComposeNodeCompanion.nodeConstructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(impl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy)
                    ComposerUtils.set(impl, localMap, ComposeNodeCompanion.setLocalMap)
                    val setKeyHash = ComposeNodeCompanion.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier)
                    content!!.invoke(impl, 0)
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
                result
            }

            14 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // Variants 14, 17 and 18 accept a null content and then emit nothing, whereas the
                // other plain variants fail at the !!.
                if (content != null) {
                    content.invoke(composer, 0)
                }
                result
            }

            15 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // The style comes from the current typography's body style and the content color
                // from ComposeUtils. Content is wrapped in a remembered variant-14 instance, so a
                // null content is also accepted here.
                SearchUi.render(
                    ContentSlot.copy(
                        ComposeUtils.typography(composer).bodyStyle, ComposeUtils.colors(composer).contentColor,
                        0L, null, null, 0L, null, 0, 0L, null, null, 0, 16777214,
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L,
                    ComposableLambdas.rememberLambda(-951481249, ComposeBlockLambda(14, content), composer),
                    composer, 0, 6, 1022,
                )
                result
            }

            16 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            17 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                if (content != null) {
                    content.invoke(composer, 0)
                }
                result
            }

            18 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                if (content != null) {
                    content.invoke(composer, 0)
                }
                result
            }

            19 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }

            20 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // Unlike variant 15, the style comes from a HorizonTypography read from
                // composition locals rather than from ComposeUtils.
                val typographyKey = ThemeProvider.localTypography
                val impl = composer as ComposerImpl
                var typography = impl.consume(typographyKey) as HorizonTypography?
                if (typography == null) {
                    // No typography provided: resolve one from the current theme mode.
                    val resolver = impl.consume(ThemeProvider.localResolver) as ThemeResolver2?
                    var mode = impl.consume(DarkModeKey.local) as ThemeMode?
                    if (mode == null) {
                        // When no mode is provided, it is derived inside a replace group from the
                        // dark-theme local. Trace: dark true gives STANDARD. Dark false gives
                        // LIGHTS_OUT only if B2_2.B returns true, and STANDARD otherwise.
                        impl.startReplaceGroup(1295570122)
                        val isDark = impl.consume(DarkThemeLocal.key) as Boolean
                        // end(false) closes the replace group opened just above before the mode is
                        // chosen.
                        impl.end(false)
                        mode = if (isDark) {
                            ThemeMode.STANDARD
                        } else if (B2_2.B(impl, 1295571704, impl, false)) {
                            ThemeMode.LIGHTS_OUT
                        } else {
                            ThemeMode.STANDARD
                        }
                    }
                    // The resolver is forced non-null, so a missing resolver fails only when no
                    // typography was provided.
                    typography = resolver!!.resolve(mode, impl)
                }
                // typography is non-null at this point, either consumed or resolved. Content is
                // wrapped in a remembered variant-19 instance, which still requires a non-null
                // content.
                SearchUi.render(
                    ContentSlot.copy(
                        typography!!.body,
                        0L, 0L, null, null, 0L, null, 0, 0L, null, null, 66562, 14680063,
                    ),
                    0L, 0L, null, null, null, 0L, null, null, 0L,
                    ComposableLambdas.rememberLambda(-1016356043, ComposeBlockLambda(19, content), composer),
                    composer, 0, 6, 1022,
                )
                result
            }

            21 -> {
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // This variant is the same as variant 0 but emits a spacer after content.
                content!!.invoke(composer, 0)
                ComposeUtils.spacer(composer, 0)
                result
            }

            else -> {
                // Any index other than 0 to 21 lands here and behaves like variant 0.
                val composer = p1 as Composer?
                if (((p2 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                content!!.invoke(composer, 0)
                result
            }
        }
    }
}
