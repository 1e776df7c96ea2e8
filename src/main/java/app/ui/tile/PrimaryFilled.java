/*
 * Singleton color set built only from theme constants. The enabled color passes surface,
 * surfaceVariant, surfaceVariant to stateColor, and the hovered color passes textPrimary, surface,
 * surface. Each getter wraps its call in its own replace group.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.MfaLoadDevicesFailedState;
import interaction.BuiltinSerializers;

public final class PrimaryFilled extends ControlColors {
    public static final PrimaryFilled INSTANCE = new PrimaryFilled();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryFilled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 140944141;
    }

    @Override
    public String toString() {
        return "PrimaryFilled";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1430261709);
        long Surface = MfaLoadDevicesFailedState.surface;
        long it = BuiltinSerializers.stateColor(Surface, MfaLoadDevicesFailedState.surfaceVariant, MfaLoadDevicesFailedState.surfaceVariant, composerImpl);
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1309948141);
        long OnSurface = MfaLoadDevicesFailedState.textPrimary;
        long Surface = MfaLoadDevicesFailedState.surface;
        // In both getters the second and third candidates are equal, and only the first one
        // differs.
        long it = BuiltinSerializers.stateColor(OnSurface, Surface, Surface, composerImpl);
        composerImpl.endReplaceGroup();
        return it;
    }
}
