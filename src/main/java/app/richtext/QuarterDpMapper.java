/*
 * Function1 that reads the long field of a p3.t_2 and returns a new p3.t_2 built by p3.t_2.b with
 * 0.25f.
 */
package app.richtext;

import graphics.ColorUtils;
import kotlin.jvm.functions.Function1;

public final class QuarterDpMapper implements Function1 {
    public static final QuarterDpMapper INSTANCE = new QuarterDpMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object color) {
        long value = ((ColorUtils) color).color;
        return new ColorUtils(ColorUtils.withAlpha(0.25f, value));
    }
}
