/*
 * A composable body that emits nothing. It calls skipToGroupEnd only when the low two bits of the
 * changed argument equal 2 and the composer reports skipping. Otherwise it does nothing, and it
 * always returns Unit.
 */
package app.compose3;

import app.common2.Unit;


import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SkippableContent implements Function2 {
    public static final app.compose3.SkippableContent INSTANCE = new app.compose3.SkippableContent();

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
