package app.ui.tile;

import androidx.compose.runtime.Composer;
import W2.s_2;
import app.adapter.ApiCallHelper;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;
import interaction.BuiltinSerializers;

/**
 * Stateless singleton. All instances are equal. Only the enabled and hovered colors are
 * overridden.
 */
public final class PrimaryText extends ApiCallHelper {
    public static final PrimaryText INSTANCE = new PrimaryText();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -933516904;
    }

    @Override
    public String toString() {
        return "PrimaryText";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-1027103848);
        // Enabled is always white.
        long it = ColorUtils.white;
        composerImpl.p(false);
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(-748391330);
        // The local named Secondary holds surface. The inputs match PrimaryFilled.enabledColor:
        // surface, then surfaceVariant twice.
        long Secondary = MfaLoadDevicesFailedState.surface;
        long it = BuiltinSerializers.stateColor(Secondary, MfaLoadDevicesFailedState.surfaceVariant, MfaLoadDevicesFailedState.surfaceVariant, composerImpl);
        composerImpl.p(false);
        return it;
    }
}
