/*
 * Singleton color set whose enabled and hovered colors are built from literal longs with Compose's
 * Color function. Neither color depends on the theme or on any composition local, yet each getter
 * still opens and closes its own replace group around the value.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

public final class GrokAlwaysLight extends ControlColors {
    public static final GrokAlwaysLight INSTANCE = new GrokAlwaysLight();

    /**
     * Equality holds for every GrokAlwaysLight instance, which matches the constant hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokAlwaysLight)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1229017975;
    }

    @Override
    public String toString() {
        return "GrokAlwaysLight";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-888244407);
        // The literal is converted again on every call; nothing here caches the result.
        long it = ColorKt.Color(4294506485L);
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1414957809);
        // The hovered state uses a different literal from the enabled one, so changing either
        // affects only its own state.
        long AlwaysLightHover = ColorKt.Color(4278848010L);
        composerImpl.endReplaceGroup();
        return AlwaysLightHover;
    }
}
