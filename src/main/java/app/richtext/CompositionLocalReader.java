/*
 * Pair of preset readers that, given a Composer, return the current value of a composition local:
 * kind 0 yields the X_2 from TextColorProvider, and other kinds yield the colour from colorLocal.
 */
package app.richtext;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;
import graphics.ColorUtils;
import kotlin.jvm.functions.Function2;

public final class CompositionLocalReader implements Function2 {
    public static final CompositionLocalReader contextLocal = new CompositionLocalReader(0);
    public static final CompositionLocalReader colorLocal = new CompositionLocalReader(1);

    /**
     * Any value other than 0, not just 1, takes the colorLocal branch.
     */
    public final int kind;

    public CompositionLocalReader(int i) {
        this.kind = i;
    }

    // Reads the current value of one composition local inside its own group
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer impl = composer;
                // W with a fixed key and p(false) bracket the read; keep them paired in both
                // branches.
                impl.startReplaceGroup(-333154667);
                TextStyle backgroundProvider = impl.consume(IUploadBatchesCallback.TextColorProvider);
                impl.endReplaceGroup();
                return backgroundProvider;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer impl2 = composer2;
                impl2.startReplaceGroup(1457540156);
                // Only the raw long is kept, and it is boxed into a new t_2.
                long color = impl2.consume(IUploadBatchesCallback.colorLocal).color;
                impl2.endReplaceGroup();
                return new ColorUtils(color);
        }
    }
}
