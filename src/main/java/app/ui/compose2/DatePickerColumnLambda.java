/*
 * Produces the body shown inside the date-picker dialog. When the composer does not skip, it
 * constrains width and height through ModifierUtils and reads the container color from the colors
 * object. It then wraps the header, middle function and footer lambdas into one composable lambda
 * and hands everything, with the stored shape and spacing, to SurfaceHost.render.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.composable.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposeContentLambda;
import runtime.ModifierUtils;
import androidx.compose.ui.graphics.Shape;
import tokens.PickerTokens;

import kotlin.jvm.functions.Function2;

public final class DatePickerColumnLambda implements Function2 {
    public final Shape textStyle;
    public final DatePickerColors colors;
    public final float spacing;
    /**
     * Filled from renderDialog's last lambda argument, while footer receives its second one;
     * ComposeContentLambda gets them in header, function, footer order.
     */
    public final ComposableLambda header;
    public final Function2 function;
    public final ComposableLambda footer;

    public DatePickerColumnLambda(Shape textStyleSpec, DatePickerColors datePickerColors, float f, ComposableLambda other1, Function2 function, ComposableLambda other2) {
        this.textStyle = textStyleSpec;
        this.colors = datePickerColors;
        this.spacing = f;
        this.header = other1;
        this.function = function;
        this.footer = other2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // A flag word of 2 makes this false and, with the force bit clear, allows skipping; any
        // other low-bit pattern requests rendering.
        boolean shouldRender = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerCore = (Composer) composer;
        if (composerCore.shouldExecute(shouldRender, forceFlag)) {
            Modifier modifier = ModifierUtils.heightIn(ModifierUtils.requiredWidth(PickerTokens.padding),
                    0.0f, PickerTokens.spacing);
            long containerColor = PickerDefaults.containerColor(this.colors);
            ComposableLambda content = ComposableLambdas.create(1782015378, new ComposeContentLambda(this.header, this.function, this.footer, 6), composerCore);
            SurfaceHost.render(modifier, this.textStyle, containerColor, 0L, this.spacing, 0.0f, null, content, composerCore, 12582918, 104);
        } else {
            composerCore.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
