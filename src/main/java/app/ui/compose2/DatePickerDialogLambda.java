/*
 * Captures the arguments of one DatePickerLayout.renderDialog call, after defaults were resolved,
 * so the composer can run that call again when its scope is invalidated. invoke re-enters
 * renderDialog with the stored changed mask plus bit 0.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import config.PaddingConfig;
import kotlin.Unit;
import functions.Supplier;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class DatePickerDialogLambda implements Function2 {
    public final int changed;
    public final Function2 function;
    public final ComposableLambda footer;
    public final ComposableLambda headline;
    public final Modifier modifier;
    public final DatePickerColors colors;
    public final PaddingConfig paddingConfig;
    public final float spacing;
    public final Shape textStyle;
    public final Supplier onDismiss;

    public DatePickerDialogLambda(Supplier supplier, ComposableLambda other1, Modifier modifier, Function2 function, Shape textStyleSpec, float f, DatePickerColors datePickerColors, PaddingConfig paddingConfig, ComposableLambda other2, int i) {
        // Constructor order matches renderDialog's parameters; onDismiss and headline become its
        // first two arguments.
        this.onDismiss = supplier;
        this.headline = other1;
        this.modifier = modifier;
        this.function = function;
        this.textStyle = textStyleSpec;
        this.spacing = f;
        this.colors = datePickerColors;
        this.paddingConfig = paddingConfig;
        this.footer = other2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 steers renderDialog into the branch that keeps the stored modifier, shape,
        // colors and padding instead of recomputing defaults, unless the composer reports defaults
        // as invalid.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        DatePickerLayout.renderDialog(this.onDismiss, this.headline, this.modifier, this.function, this.textStyle, this.spacing, this.colors, this.paddingConfig, this.footer, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
