/*
 * Holds the arguments of one SpacingValues.header call and replays it against a supplied Composer.
 * The ComposableLambda, modifier, three Function2 slots, style, four colours and elevation are
 * forwarded as stored. Both change masks are updated first, with bit 0 forced into the low one,
 * and invoke returns Unit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class SurveyHeaderInvoker implements Function2 {
    public final ComposableLambda contentPadding;
    public final Modifier modifier;
    public final Function2 contentAlignment;
    public final Function2 monthNumberSelectedDefault;
    public final Function2 yearSelectedDefault;
    public final Shape todayYearSelected;
    /**
     * The four long colours are not adjacent in the call: elevation sits between containerColor
     * and buttonColor.
     */
    public final long containerColor;
    public final float elevation;
    public final long buttonColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final int changedFlags;
    public final int changedFlagsHigh;

    public SurveyHeaderInvoker(ComposableLambda contentPadding, Modifier modifier, Function2 contentAlignment, Function2 monthNumberSelectedDefault, Function2 yearSelectedDefault, Shape todayYearSelected, long containerColor, float elevation, long buttonColor, long iconColor, long titleColor, long textColor, int changedFlags, int changedFlagsHigh) {
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.contentAlignment = contentAlignment;
        this.monthNumberSelectedDefault = monthNumberSelectedDefault;
        this.yearSelectedDefault = yearSelectedDefault;
        this.todayYearSelected = todayYearSelected;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.buttonColor = buttonColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored low mask of 6 becomes 7 before updating. The high mask goes through
        // updateChangedFlags without it.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int flagsHigh = ComposerUtils.updateChangedFlags(this.changedFlagsHigh);
        ComposableLambda composableLambda = this.contentPadding;
        long textColor = this.textColor;
        long titleColor = this.titleColor;
        // Forwarded by position as containerColor, elevation, buttonColor, iconColor, titleColor,
        // textColor. Because three longs follow elevation in a row, a reordering among them would
        // still compile.
        SpacingValues.header(composableLambda, this.modifier, this.contentAlignment, this.monthNumberSelectedDefault, this.yearSelectedDefault, this.todayYearSelected, this.containerColor, this.elevation, this.buttonColor, this.iconColor, titleColor, textColor, composer, flags, flagsHigh);
        return Unit.INSTANCE;
    }
}
