package app.ui.tile;

import androidx.compose.runtime.Composer;
import W2.s_2;
import app.adapter.ApiCallHelper;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;

/**
 * Stateless singleton. equals accepts any DestructiveText and hashCode is a constant, so all
 * instances compare equal. Only the enabled and hovered colors are overridden here.
 */
public final class DestructiveText extends ApiCallHelper {
    public static final DestructiveText INSTANCE = new DestructiveText();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestructiveText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 519996568;
    }

    @Override
    public String toString() {
        return "DestructiveText";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-1277898600);
        // Enabled is always white. Hovered is always the destructive color, with no theme lookup.
        long it = ColorUtils.white;
        composerImpl.p(false);
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-1804612002);
        long it = MfaLoadDevicesFailedState.destructive;
        composerImpl.p(false);
        return it;
    }
}
