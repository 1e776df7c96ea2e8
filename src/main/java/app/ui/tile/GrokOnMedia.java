/*
 * Singleton color set for controls drawn over media. The enabled color is the surface constant at
 * 70% alpha, passed through stateColor. The hovered color is the primary text constant, returned
 * directly with no state handling.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;
import interaction.BuiltinSerializers;

public final class GrokOnMedia extends ControlColors {
    public static final GrokOnMedia INSTANCE = new GrokOnMedia();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokOnMedia)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1958854279;
    }

    @Override
    public String toString() {
        return "GrokOnMedia";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1386127815);
        long it = ColorUtils.withAlpha(0.7f, MfaLoadDevicesFailedState.surface);
        // The same translucent surface fills all three candidates, so stateColor gets identical
        // inputs. Making the states look different requires changing the arguments here.
        long stateColor = BuiltinSerializers.stateColor(it, it, it, composerImpl);
        composerImpl.endReplaceGroup();
        return stateColor;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1664840333);
        long DarkOnVideoActive = MfaLoadDevicesFailedState.textPrimary;
        composerImpl.endReplaceGroup();
        return DarkOnVideoActive;
    }
}
