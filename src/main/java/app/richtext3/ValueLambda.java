/*
 * Deferred composable call that renders either AbstractDecoder.OverlappingIcons from a Set or
 * h_2.n with a String, passing two floats, a modifier and stored flags. The int kind picks the
 * target. size is typed Object because it must hold a Set for kinds 0 and 1 and a String for any
 * other kind.
 */
package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.support.AbstractDecoder;
import runtime.ComposerUtils;

public final class ValueLambda implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    public final float defaultBoolean;
    public final Modifier draggable;
    public final Object size;
    public final float thumbColor;
    public final int changedFlags;

    /**
     * values must match toggle: a String with kind 0 or 1, or a Set with any other kind, throws
     * ClassCastException in invoke.
     */
    public ValueLambda(Object values, float b2, float numberparts, Modifier modifier, int psb, int toggle) {
        this.kind = toggle;
        this.size = values;
        this.defaultBoolean = b2;
        this.thumbColor = numberparts;
        this.draggable = modifier;
        this.changedFlags = psb;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        // Cases 0 and 1 make the same call. Any other value, such as 2, takes the default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                // The lowest flag bit is forced on before updateChangedFlags, so 4 becomes 5.
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AbstractDecoder.OverlappingIcons((Set) this.size, this.defaultBoolean, this.thumbColor, this.draggable,
                        composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                AbstractDecoder.OverlappingIcons((Set) this.size, this.defaultBoolean, this.thumbColor, this.draggable,
                        composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                com.google.android.gms.internal.play_billing.h_2.n((String) this.size, this.defaultBoolean,
                        this.thumbColor, this.draggable, composer,
                        flags);
                return Unit.INSTANCE;
            }
        }
    }
}
