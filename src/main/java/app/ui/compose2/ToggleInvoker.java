/*
 * Replays the instance method toggle on a captured DatePickerDefaultsHolder, passing the stored
 * selection and enabled flags, interaction source, modifier, colours, text style and size. Unlike
 * the static targets of the other invokers, the receiver object itself is captured here.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.compose.color.ComponentStyle;
import app.compose.interaction.InteractionSource;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {
    /**
     * Receiver of the replayed call. A null value fails only when invoke runs, not at
     * construction.
     */
    public final DatePickerDefaultsHolder datePickerDefaults;
    public final boolean selected;
    public final boolean enabled;
    public final InteractionSource interactionSource;
    public final Modifier modifier;
    public final DatePickerColors datePickerColors;
    public final ComponentStyle textStyle;
    public final float width;
    public final float height;
    public final int changedFlags;
    public final int defaultFlags;

    public ToggleInvoker(DatePickerDefaultsHolder datePickerDefaults, boolean selected, boolean enabled, InteractionSource interactionSource, Modifier modifier, DatePickerColors datePickerColors, ComponentStyle textStyle, float width, float height, int changedFlags, int defaultFlags) {
        this.datePickerDefaults = datePickerDefaults;
        this.selected = selected;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.datePickerColors = datePickerColors;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored mask of 6 becomes 7 before updateChangedFlags; the default mask is then read
        // and passed unchanged.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        float height = this.height;
        int defaults = this.defaultFlags;
        // width and height are adjacent floats, so their order must match toggle's signature.
        // composer and the two masks come last.
        this.datePickerDefaults.toggle(this.selected, this.enabled, this.interactionSource, this.modifier, this.datePickerColors, this.textStyle, this.width, height, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
