/*
 * Holds the arguments of one SpacingValues.button call and replays it with a supplied Composer.
 * The state Supplier, brush lambda, modifier, four Function2 slots, style, four colours, elevation
 * and shape are all forwarded as stored. invoke returns Unit.INSTANCE after the call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.Supplier;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposerUtils;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function2;

public final class SurveyButtonInvoker implements Function2 {
    public final Supplier state;
    public final ComposableLambda brush;
    public final Modifier modifier;
    public final Function2 content;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 overlay;
    public final Shape contentPadding;
    public final long containerColor;
    public final long iconColor;
    public final long titleColor;
    public final long textColor;
    public final float elevation;
    public final DialogProperties shape;
    /**
     * Low and high change masks for button; only the low one gets bit 0 in invoke.
     */
    public final int changedFlags;
    public final int changedFlagsHigh;

    public SurveyButtonInvoker(Supplier state, ComposableLambda brush, Modifier modifier, Function2 content, Function2 leadingIcon, Function2 trailingIcon, Function2 overlay, Shape contentPadding, long containerColor, long iconColor, long titleColor, long textColor, float elevation, DialogProperties shape, int changedFlags, int changedFlagsHigh) {
        this.state = state;
        this.brush = brush;
        this.modifier = modifier;
        this.content = content;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.overlay = overlay;
        this.contentPadding = contentPadding;
        this.containerColor = containerColor;
        this.iconColor = iconColor;
        this.titleColor = titleColor;
        this.textColor = textColor;
        this.elevation = elevation;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Fields are copied into locals before the masks are computed. The order has no effect,
        // because every field is final and nothing here writes them.
        ComposableLambda brush = this.brush;
        Function2 overlay = this.overlay;
        float elevation = this.elevation;
        DialogProperties shape = this.shape;
        Modifier modifier = this.modifier;
        Function2 leadingIcon = this.leadingIcon;
        Function2 content = this.content;
        Function2 trailingIcon = this.trailingIcon;

        long titleColor = this.titleColor;
        long textColor = this.textColor;

        long containerColor = this.containerColor;
        long iconColor = this.iconColor;
        Supplier state = this.state;

        // Bit 0 is forced before updating, so a stored low mask of 6 becomes 7. The high mask is
        // updated as stored.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int flagsHigh = ComposerUtils.updateChangedFlags(this.changedFlagsHigh);

        // Forwarded by position to SpacingValues.button. The four long colours go in the order
        // containerColor, iconColor, titleColor, textColor. All four share the type long, so
        // swapping two would still compile. Keep this order in step with button's signature.
        SpacingValues.button(state, brush, modifier, content, leadingIcon, trailingIcon, overlay, this.contentPadding, containerColor, iconColor, titleColor, textColor, elevation, shape, composer, flags, flagsHigh);
        return Unit.INSTANCE;
    }
}
