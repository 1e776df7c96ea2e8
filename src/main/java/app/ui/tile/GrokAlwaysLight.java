package app.ui.tile;

import androidx.compose.runtime.Composer;
import W2.s_2;
import app.adapter.ApiCallHelper;
import graphics.ScaleUtils;

/**
 * Stateless singleton. Every GrokAlwaysLight is equal and shares one constant hash. Only the
 * enabled and hovered colors are overridden.
 */
public final class GrokAlwaysLight extends ApiCallHelper {
    public static final GrokAlwaysLight INSTANCE = new GrokAlwaysLight();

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
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-888244407);
        // Both colors are fixed values passed to ScaleUtils.colorOf, so neither follows the theme.
        long it = ScaleUtils.colorOf(4294506485L);
        composerImpl.p(false);
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-1414957809);
        long AlwaysLightHover = ScaleUtils.colorOf(4278848010L);
        composerImpl.p(false);
        return AlwaysLightHover;
    }
}
