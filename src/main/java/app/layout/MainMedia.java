/*
 * The placement block of a layout without children: it places nothing.
 */
package app.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainMedia implements Function1 {
    public static final MainMedia instance = new MainMedia();

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
