package app.ui.tile;

import W2.s_2;
import androidx.compose.runtime.Composer;
import graphics.ColorUtils;
import kotlin.jvm.functions.Function2;
import style.ColorSpec;

/**
 * Composable color lambda chosen by kind. Kinds 0 to 3 wrap color in ColorUtils and any other kind
 * wraps it in ColorSpec, so callers that cast to ColorUtils must use 0 to 3.
 */
public final class ColorFactory implements Function2 {
    public final int kind;
    public final long color;

    public ColorFactory(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                s_2 composerImpl = (s_2) composer;
                // Each kind passes its own constant to W, and W is always followed by p(false)
                // before returning.
                composerImpl.W(1769042755);
                composerImpl.p(false);
                return new ColorUtils(this.color);
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                s_2 composerImpl = (s_2) composer;
                composerImpl.W(782460066);
                composerImpl.p(false);
                return new ColorUtils(this.color);
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                s_2 composerImpl = (s_2) composer;
                composerImpl.W(-204122623);
                composerImpl.p(false);
                return new ColorUtils(this.color);
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                s_2 composerImpl = (s_2) composer;
                composerImpl.W(-1190705312);
                composerImpl.p(false);
                return new ColorUtils(this.color);
            }
            // Only this branch returns ColorSpec instead of ColorUtils.
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                s_2 composerImpl = (s_2) composer;
                composerImpl.W(-2040042524);
                composerImpl.p(false);
                return new ColorSpec(this.color);
            }
        }
    }
}
