/*
 * Singleton color set with a plain white enabled color. Its hovered color comes from stateColor
 * over surface, surfaceVariant, surfaceVariant, the same three candidates PrimaryFilled uses for
 * its enabled color.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;
import interaction.BuiltinSerializers;

public final class PrimaryText extends ControlColors {
    public static final PrimaryText INSTANCE = new PrimaryText();

    /**
     * Equality is by type only, which matches the constant hashCode.
     */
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

    /**
     * Returns white without reading anything from the composer inside the group.
     */
    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1027103848);
        long it = ColorUtils.white;
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-748391330);
        long Secondary = MfaLoadDevicesFailedState.surface;
        long it = BuiltinSerializers.stateColor(Secondary, MfaLoadDevicesFailedState.surfaceVariant, MfaLoadDevicesFailedState.surfaceVariant, composerImpl);
        composerImpl.endReplaceGroup();
        return it;
    }
}
