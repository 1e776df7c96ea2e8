/*
 * Holds four fixed colors for a control's enabled, hovered, disabled and pressed states. Each
 * color sits in a ColorFactory with its own kind number, and the four getters return them. Every
 * getter opens a replace group, invokes its factory with the same composer and a changed value of
 * 0, closes the group, and unwraps the ColorUtils result. This only works because the constructor
 * gives the factories kinds 0 to 3; any other kind returns a ColorSpec, and the cast would fail.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import graphics.ColorUtils;

public final class ButtonColors extends ControlColors {
    public final ColorFactory disabledColors;
    public final ColorFactory enabledColors;
    public final ColorFactory hoveredColors;
    public final ColorFactory pressedColors;

    /**
     * The parameter order is enabled, hovered, then disabled. Only the mask bit with value 4 is
     * read: mask 5 makes the disabled color transparent, while mask 3 keeps the disabled color
     * that was passed in.
     */
    public ButtonColors(long enabled, long hovered, long disabled, int mask) {
        this.enabledColors = new ColorFactory(enabled, 0);
        this.hoveredColors = new ColorFactory(hovered, 1);
        // Bit 4 of the mask means no disabled color was given.
        this.disabledColors = new ColorFactory((mask & 4) != 0 ? ColorUtils.transparent : disabled, 2);
        // No parameter sets the pressed state, so its color is always transparent.
        this.pressedColors = new ColorFactory(ColorUtils.transparent, 3);
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2106720);
        Object invoke = this.enabledColors.invoke(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return ((ColorUtils) invoke).color;
    }

    @Override // app.adapter.ApiCallHelper
    public long disabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-185875424);
        Object invoke = this.disabledColors.invoke(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return ((ColorUtils) invoke).color;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(52260186);
        Object invoke = this.hoveredColors.invoke(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return ((ColorUtils) invoke).color;
    }

    @Override // app.adapter.ApiCallHelper
    public long pressedColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1369929888);
        Object invoke = this.pressedColors.invoke(composerImpl, 0);
        composerImpl.endReplaceGroup();
        return ((ColorUtils) invoke).color;
    }
}
