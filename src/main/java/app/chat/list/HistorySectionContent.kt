/*
 * Supplies composable content chosen by kind. Kind 0 draws the pinned-history section header with
 * a trailing lambda. Kind 1 draws caller-given content followed by a drop-down arrow that flips
 * for the date picker's year toggle. Kind 2 shows either a progress indicator or an MFA status
 * line, and any other kind draws a SectionEntry row. The payload's required type differs per kind
 * and is cast without a check, so a mismatched payload throws ClassCastException during
 * composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.chat.list

import ai.x.grok.R
import androidx.compose.foundation.lazy.LazyItemScope as a_2
import androidx.compose.runtime.Composer
import app.login.MfaState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ColorConstants
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.D1_2
import app.theme2.TraceComposables as DesignComponents
import app.theme.ThemeDefaults
import app.theme.ThemeProvider as DesignLocals
import details.EntryViews
import headers.HeaderConfig
import keys.StringResourceKey
import app.compose2.ComposableLambdas as ContentLambdas
import app.compose2.ComposeUtils as Spacers
import app.ui.compose2.TextComposables as IconViews
import androidx.compose.material3.ButtonDefaults as PickerDimens
import text.TextComposables as TextViews
import app.ui.compose3.StringResources as PickerStrings
import app.ui.compose3.StringResources
import app.designsystem.SpacerMedium
import app.ui.compose2.ThemeModeLocals as ThemeLocals
import app.ui.compose2.TypographyLocals
import runtime.call
import ui.SectionEntry
import buttons.ButtonRow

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
     * Builds kind 2 with the MFA state as payload; flag then selects the progress indicator over
     * the state.
     */
    constructor(flag: Boolean, mfaState: MfaState) : this(2, mfaState, flag)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // p1 is the lazy item scope, p2 the composer and p3 the changed bitmask; payload must
            // be a HeaderConfig.
            0 -> {
                val scope = p1 as a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                // The 0x13-masked bits must equal 18 (2 + 16): the scope is unchanged (scope bits
                // 2, or 4 when changed) and the force bit is clear, and even then the body is
                // skipped only while the composer is skipping.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The trailing lambda is remembered under a fixed key, built from
                // HeaderTrailingContent with kind 0 and this flag.
                ButtonRow.sectionHeader(
                    StringResources.getStringRes(composer, R.string.grok_history_pinned_title),
                    with(scope) { StringResourceKey.instance.animateItem() },
                    ContentLambdas.remember(-1431348779, HeaderTrailingContent(0, flag), composer),
                    payload as HeaderConfig,
                    composer,
                    384,
                    0,
                )
            }
            // p1 is ignored here; payload must be a composable taking (Composer, Int), and it is
            // drawn first with changed 0.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // With changed 16 the body is skipped only while the composer is skipping; changed
                // 17 or 0 always runs it.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    (payload as Function2<Composer, Int, *>).invoke(composer, 0)
                    Spacers.FixedSpacer(
                        composer,
                        StringResourceKey.instance.size(PickerDimens.IconSpacing),
                    )
                    // The drop-down arrow vector is built once and cached.
                    var icon = D1_2.e
                    // A null D1_2.e means nothing is stored yet; once built, every later call
                    // reuses the stored vector.
                    if (icon == null) {
                        val builder = ImageVector.Builder(
                            "Filled.ArrowDropDown", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f,
                        )
                        val fillType = androidx.compose.ui.graphics.vector.DefaultFillType
                        val brush = SolidBrush(ColorConstants.Black)
                        val nodes = ArrayList<PathNode>(32)
                        // From (7,10), the relative lines reach (12,15) and then (17,10); closing
                        // the path gives a downward triangle in the 24 by 24 viewport.
                        nodes.add(PathNode.MoveTo(7.0f, 10.0f))
                        nodes.add(PathNode.RelativeLineTo(5.0f, 5.0f))
                        nodes.add(PathNode.RelativeLineTo(5.0f, -5.0f))
                        nodes.add(PathNode.Close)
                        builder.addPath(nodes, fillType, "", brush, 1.0f, null, 1.0f, 1.0f, StrokeCap.Butt, StrokeJoin.Bevel, 1.0f)
                        icon = builder.build()
                        D1_2.e = icon
                    }
                    val description: String
                    // When flag is true, the description offers switching to day selection and the
                    // arrow turns 180 degrees to point up. When false, it offers year selection
                    // and points down.
                    if (flag) {
                        // Each branch reads its string inside its own replace group, so the two
                        // lookups keep separate slots when flag flips.
                        composer.startReplaceGroup(1509384391)
                        description = PickerStrings.getStringRes(composer, R.string.m3c_date_picker_switch_to_day_selection)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1509478662)
                        description = PickerStrings.getStringRes(composer, R.string.m3c_date_picker_switch_to_year_selection)
                        composer.endReplaceGroup()
                    }
                    IconViews.icon(
                        icon,
                        description,
                        StringResourceKey.instance.rotate(if (flag) 180.0f else 0.0f),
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
                // Same scope check as kind 0, with the two outcomes of the condition written in
                // reverse order.
                val dirty = if ((changed and 6) == 0) changed or (if (!composer.changed(scope)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // While flag is true, a 24 dp progress indicator is shown and the payload is never
                // read.
                if (flag) {
                    composer.startReplaceGroup(538083868)
                    composer.call { SpacerMedium() }
                    // Colour tokens come from LocalColors. When none is provided, the factory
                    // builds them from the local theme mode, or from the system mode when that is
                    // null.
                    var tokens = composer.consume(DesignLocals.LocalColors)
                    if (tokens == null) {
                        val factory = composer.consume(DesignLocals.LocalColorsFactory)
                        val config = composer.consume(ThemeLocals.LocalThemeMode)
                        tokens = factory.create(config ?: ThemeDefaults.systemMode(composer), composer)
                    }
                    DesignComponents.AnimatedProgressBar(
                        2f,
                        384,
                        0,
                        tokens.indicatorColor,
                        composer,
                        with(scope) { StringResourceKey.instance.size(24.dp).animateItem() },
                    )
                    composer.endReplaceGroup()
                } else if ((payload as MfaState).devices.isEmpty()) {
                    composer.startReplaceGroup(538402145)
                    composer.call { SpacerMedium() }
                    // The text style uses the same lookup, with the same fallback, as the colours
                    // above.
                    var typography = composer.consume(TypographyLocals.LocalTextStyles)
                    if (typography == null) {
                        val factory = composer.consume(TypographyLocals.LocalTextStylesFactory)
                        val config = composer.consume(ThemeLocals.LocalThemeMode)
                        typography = factory.create(config ?: ThemeDefaults.systemMode(composer), composer)
                    }
                    val textStyle = typography.textStyle
                    TextViews.Text(
                        "No MFA options available", with(scope) { StringResourceKey.instance.animateItem() }, 0L, null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131068,
                    )
                    composer.call { SpacerMedium() }
                    composer.endReplaceGroup()
                } else {
                    // When devices exist nothing is drawn, but an empty group with its own key
                    // keeps this branch distinct from the other two.
                    composer.startReplaceGroup(538642395)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Every kind above 2, and any negative kind, lands here; payload must be a
                // SectionEntry, and flag goes to entryRow.
                val scope = p1 as a_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // animateContentSize animates the row's size changes, on top of the placement
                // animation from animateItem.
                val modifier = with(scope) { StringResourceKey.instance.animateItem() }.animateContentSize(
                )
                EntryViews.entryRow(payload as SectionEntry, flag, modifier, composer, 0)
            }
        }
        return Unit
    }
}
