/*
 * Shared factory that returns a fresh t_2 holding the constant t_2.b on every call.
 */
package app.richtext;

import graphics.ColorUtils;
import kotlin.jvm.functions.Function0;

public final class DefaultSizeFactory implements Function0 {
    public static final DefaultSizeFactory INSTANCE = new DefaultSizeFactory();

    @Override
    public final Object invoke() {
        long j = ColorUtils.defaultColor;
        return new ColorUtils(j);
    }
}
