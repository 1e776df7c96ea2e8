package app.chat.list

import ai.x.grok.R
import androidx.compose.foundation.lazy.a_2
import androidx.compose.runtime.Composer
import app.login.MfaState
import colors.ColorConstants
import colors.SolidBrush
import com.google.android.gms.internal.measurement.D1_2
import design.DesignComponents
import design.DesignLocals
import details.EntryViews
import headers.HeaderConfig
import keys.StringResourceKey
import lambdas.ContentLambda
import lambdas.ContentLambdas
import layouts.Spacers
import material.IconViews
import material.PickerDimens
import material.TextViews
import pickers.PickerStrings
import app.ui.compose3.StringResources
import spacing.Gaps
import theme.ThemeLocals
import theme.TypographyLocals
import transforms.Rotations
import ui.SectionEntry
import vectors.CloseNode
import vectors.MoveNode
import vectors.RelativeLineNode
import vectors.VectorDefaults
import vectors.VectorImageBuilder
import widgets.ButtonRow

/**
 * Item content picked by [kind]: pinned history header, date picker year toggle,
 * MFA options status, or an animated section entry.
 */
class HistorySectionContent(
    val kind: Int,
    val payload: Any?,
    val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind 2, so payload is always an MfaState on this path.
     */
    constructor(flag: Boolean, mfaState: MfaState) : this(2, mfaState, flag)

    /**
     * p1 is the item scope, p2 the composer and p3 the changed bits. Any kind other than 0, 1 or 2
     * draws an animated entry.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // Masked value 18 means scope is unchanged and bit 1 is clear. Even then the body
                // is skipped only if the composer allows skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // For kind 0, payload must be a HeaderConfig, and flag is passed on to the
                // trailing header content.
                ButtonRow.sectionHeader(
                    StringResources.getStringRes(composer, R.string.grok_history_pinned_title),
                    a_2.a(scope, StringResourceKey.instance),
                    ContentLambdas.remember(-1431348779, HeaderTrailingContent(0, flag), composer),
                    payload as HeaderConfig,
                    composer,
                    384,
                    0,
                )
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 1 has no scope, so p1 is ignored and the changed bits are tested with mask
                // 0x11 instead of 0x13.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (payload as ContentLambda).invoke(composer, 0)
                    Spacers.spacer(
                        composer,
                        androidx.compose.foundation.layout.d_2.l(StringResourceKey.instance, PickerDimens.iconGap),
                    )
                    // The drop-down arrow vector is built once and cached.
                    var icon = D1_2.e
                    if (icon == null) {
                        // The viewport is 24 by 24, matching the icon size.
                        val builder = VectorImageBuilder(
                            "Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224,
                        )
                        val fillType = VectorDefaults.fillType
                        val brush = SolidBrush(ColorConstants.fill)
                        val nodes = ArrayList<Any>(32)
                        // Starting at (7,10), the relative lines reach (12,15) and then (17,10),
                        // and the path closes. The result is a downward triangle.
                        nodes.add(MoveNode(7.0f, 10.0f))
                        nodes.add(RelativeLineNode(5.0f, 5.0f))
                        nodes.add(RelativeLineNode(5.0f, -5.0f))
                        nodes.add(CloseNode.instance)
                        VectorImageBuilder.addPath(builder, nodes, brush, 1.0f, 2, 1.0f)
                        icon = builder.build()
                        D1_2.e = icon
                    }
                    val description: String
                    // When flag is true, year selection is showing, so the label offers to switch
                    // back to days and the arrow is turned 180 degrees.
                    if (flag) {
                        composer.startReplaceGroup(1509384391)
                        description = PickerStrings.string(composer, R.string.m3c_date_picker_switch_to_day_selection)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1509478662)
                        description = PickerStrings.string(composer, R.string.m3c_date_picker_switch_to_year_selection)
                        composer.endReplaceGroup()
                    }
                    IconViews.icon(
                        icon,
                        description,
                        Rotations.rotate(StringResourceKey.instance, if (flag) 180.0f else 0.0f),
                        0L,
                        composer,
                        0,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = p1 as a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same scope check as the other kinds, with the condition inverted.
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(scope)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // flag is checked first, so payload is cast to MfaState only when flag is false.
                if (flag) {
                    composer.startReplaceGroup(538083868)
                    Gaps.gap(composer, 0)
                    // If no tokens are provided, they are built from the factory using the theme
                    // config, or the default config when that is null.
                    var tokens = composer.consume(DesignLocals.tokens)
                    if (tokens == null) {
                        val factory = composer.consume(DesignLocals.tokensFactory)
                        val config = composer.consume(ThemeLocals.config)
                        tokens = factory.create(config ?: DesignComponents.defaultConfig(composer), composer)
                    }
                    DesignComponents.indicator(
                        2,
                        384,
                        0,
                        tokens.indicatorColor,
                        composer,
                        a_2.a(scope, androidx.compose.foundation.layout.d_2.l(StringResourceKey.instance, 24)),
                    )
                    composer.endReplaceGroup()
                } else if ((payload as MfaState).devices.isEmpty()) {
                    composer.startReplaceGroup(538402145)
                    Gaps.gap(composer, 0)
                    var typography = composer.consume(TypographyLocals.typography)
                    if (typography == null) {
                        val factory = composer.consume(TypographyLocals.typographyFactory)
                        val config = composer.consume(ThemeLocals.config)
                        typography = factory.create(config ?: DesignComponents.defaultConfig(composer), composer)
                    }
                    val textStyle = typography.textStyle
                    TextViews.text(
                        "No MFA options available", a_2.a(scope, StringResourceKey.instance), 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131068,
                    )
                    Gaps.gap(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // Non-empty options draw nothing here. The empty group keeps a distinct key
                    // for this branch.
                    composer.startReplaceGroup(538642395)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val scope = p1 as a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = androidx.compose.animation.b_2.b(
                    a_2.a(scope, StringResourceKey.instance),
                    null,
                    3,
                )
                // For other kinds, payload must be a SectionEntry.
                EntryViews.entryRow(payload as SectionEntry, flag, modifier, composer, 0)
            }
        }
        return Unit
    }
}
