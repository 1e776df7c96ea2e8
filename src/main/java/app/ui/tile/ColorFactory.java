/*
 * Wraps one color and a kind number as a two-argument function that the ButtonColors getters call
 * during composition. Kinds 0 to 3 each open and close an empty replace group under their own key
 * and return the color boxed in ColorUtils. Every other kind, negatives included, does the same
 * under one shared key but returns a ColorSpec. Callers that cast the result to ColorUtils must
 * therefore pass only kinds 0 to 3.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import graphics.ColorUtils;
import kotlin.jvm.functions.Function2;
import style.ColorSpec;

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
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(1769042755);
                composerImpl.endReplaceGroup();
                return new ColorUtils(this.color);
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(782460066);
                composerImpl.endReplaceGroup();
                return new ColorUtils(this.color);
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-204122623);
                composerImpl.endReplaceGroup();
                return new ColorUtils(this.color);
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-1190705312);
                composerImpl.endReplaceGroup();
                return new ColorUtils(this.color);
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(-2040042524);
                composerImpl.endReplaceGroup();
                return new ColorSpec(this.color);
            }
        }
    }
}
