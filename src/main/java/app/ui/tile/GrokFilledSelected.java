/*
 * Singleton color set for a selected filled control. All its colors come from the overlay returned
 * by ComposeUtils.getCurrentOverlay and are combined through BuiltinSerializers.stateColor. The
 * enabled color passes primary, secondary, primary, and the hovered color passes onPrimary,
 * border, onPrimary. In both, the first and third candidates are the same overlay field.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.compose2.ComposeUtils;
import interaction.BuiltinSerializers;

public final class GrokFilledSelected extends ControlColors {
    public static final GrokFilledSelected INSTANCE = new GrokFilledSelected();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokFilledSelected)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 739605147;
    }

    @Override
    public String toString() {
        return "GrokFilledSelected";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1312117539);
        // The overlay is fetched separately for each candidate, and every fetch uses the same
        // composer inside this one group.
        long it = BuiltinSerializers.stateColor(ComposeUtils.getCurrentOverlay(composerImpl).primary, ComposeUtils.getCurrentOverlay(composerImpl).secondary, ComposeUtils.getCurrentOverlay(composerImpl).primary, composerImpl);
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-491309155);
        long onPrimary = ComposeUtils.getCurrentOverlay(composerImpl).onPrimary;
        long border = ComposeUtils.getCurrentOverlay(composerImpl).border;
        // The first argument reads onPrimary again rather than reusing the local above. Both reads
        // come from the overlay of the same composer.
        long it = BuiltinSerializers.stateColor(ComposeUtils.getCurrentOverlay(composerImpl).onPrimary, border, onPrimary, composerImpl);
        composerImpl.endReplaceGroup();
        return it;
    }
}
