/*
 * A composable body that draws nothing. It calls skipToGroupEnd only when the low two bits of the
 * changed argument equal 2 and the composer is skipping. Otherwise it just returns Unit.
 */
package app.compose3;

import app.common2.Unit;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SkippableLambda implements Function2 {
    public static final app.compose3.SkippableLambda INSTANCE = new app.compose3.SkippableLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
