/*
 * Singleton color set whose enabled color is plain white and whose hovered color is the primary
 * text constant. It applies no alpha and makes no stateColor call, so each getter only wraps a
 * constant in a replace group.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;

public final class GrokOnMediaTransparentBackground extends ControlColors {
    public static final GrokOnMediaTransparentBackground INSTANCE = new GrokOnMediaTransparentBackground();

    /**
     * Equality is by type alone, which is consistent with the fixed hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokOnMediaTransparentBackground)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 796871641;
    }

    @Override
    public String toString() {
        return "GrokOnMediaTransparentBackground";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1073446943);
        long it = ColorUtils.white;
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(469239515);
        long DarkOnVideoActive = MfaLoadDevicesFailedState.textPrimary;
        composerImpl.endReplaceGroup();
        return DarkOnVideoActive;
    }
}
