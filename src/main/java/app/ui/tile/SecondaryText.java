/*
 * Singleton color set whose enabled color is white and whose hovered color is the foreground of
 * the current SpinnerTheme. The theme comes from the SpinnerTheme local. When that is null, the
 * provider local resolves a theme using the ThemeMode local, or TraceComposables.resolveThemeStyle
 * when no mode is set.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.theme2.TraceComposables;
import graphics.ColorUtils;

public final class SecondaryText extends ControlColors {
    public static final SecondaryText INSTANCE = new SecondaryText();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 178279882;
    }

    @Override
    public String toString() {
        return "SecondaryText";
    }

    /**
     * Returns white without reading any composition local, so it stays the same across themes.
     */
    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1651977654);
        long it = ColorUtils.white;
        composerImpl.endReplaceGroup();
        return it;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-97220208);
        SpinnerTheme theme = (SpinnerTheme) composerImpl.consume(SpinnerThemeLocal.spinnerTheme);
        // The provider and mode locals are read only when no theme is provided. A provided theme
        // is used as it is, with no further resolution.
        if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider) composerImpl.consume(SpinnerThemeLocal.spinnerThemeProvider);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            theme = provider.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        long Primary = theme.foreground;
        composerImpl.endReplaceGroup();
        return Primary;
    }
}
