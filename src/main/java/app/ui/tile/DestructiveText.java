/*
 * Singleton color set whose enabled color is white and whose hovered color is the shared
 * destructive theme constant. Each getter wraps a constant read in its own replace group, so
 * neither result depends on anything read from the composer.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.MfaLoadDevicesFailedState;
import graphics.ColorUtils;

public final class DestructiveText extends ControlColors {
    public static final DestructiveText INSTANCE = new DestructiveText();

    /**
     * Every DestructiveText instance counts as equal, not just INSTANCE. This keeps equality
     * consistent with the fixed hashCode below.
     */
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
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1277898600);
        long it = ColorUtils.white;
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1804612002);
        long it = MfaLoadDevicesFailedState.destructive;
        composerImpl.endReplaceGroup();
        return it;
    }
}
