/*
 * Singleton color set whose enabled and hovered colors both come from
 * BuiltinSerializers.stateColor. Each getter passes three candidate colors mixed from fixed
 * values, the shared theme constants and the current SpinnerTheme. Both getters find the theme the
 * same way. They try the SpinnerTheme composition local first. Only when that is null does the
 * provider local resolve a theme, using the ThemeMode local or, if that is also null,
 * TraceComposables.resolveThemeStyle.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme.MfaLoadDevicesFailedState;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.theme2.TraceComposables;
import graphics.ColorUtils;
import androidx.compose.ui.graphics.ColorKt;
import interaction.BuiltinSerializers;

public final class GrokFilled extends ControlColors {
    public static final GrokFilled INSTANCE = new GrokFilled();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GrokFilled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1325859808;
    }

    @Override
    public String toString() {
        return "GrokFilled";
    }

    @Override // app.adapter.ApiCallHelper
    public long enabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2055521832);
        // The first candidate is the fixed base color at 5% alpha. The third candidate below uses
        // the same base color at 30%.
        long it = ColorUtils.withAlpha(0.05f, ColorKt.Color(4282140243L));
        SpinnerTheme theme = (SpinnerTheme) composerImpl.consume(SpinnerThemeLocal.spinnerTheme);
        // The provider and mode locals are read only when no theme is provided, so the set of
        // locals this group reads can differ between compositions.
        if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider) composerImpl.consume(SpinnerThemeLocal.spinnerThemeProvider);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            theme = provider.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        // The second candidate is the theme's alpha color at 80% alpha. It follows the resolved
        // theme, while the other two candidates stay fixed.
        long Secondary = ColorUtils.withAlpha(0.8f, theme.alpha);
        long AlwaysLightLink = ColorUtils.withAlpha(0.3f, ColorKt.Color(4282140243L));
        long stateColor = BuiltinSerializers.stateColor(it, Secondary, AlwaysLightLink, composerImpl);
        composerImpl.endReplaceGroup();
        return stateColor;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1648870562);
        long OnSurface = MfaLoadDevicesFailedState.textPrimary;
        SpinnerTheme theme = (SpinnerTheme) composerImpl.consume(SpinnerThemeLocal.spinnerTheme);
        if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider) composerImpl.consume(SpinnerThemeLocal.spinnerThemeProvider);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            theme = provider.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        long DarkBackground = theme.background;
        // The candidates are the surface constant, the resolved theme's background and the primary
        // text constant, in that order. Only the middle one changes with the theme.
        long stateColor = BuiltinSerializers.stateColor(MfaLoadDevicesFailedState.surface, DarkBackground, OnSurface, composerImpl);
        composerImpl.endReplaceGroup();
        return stateColor;
    }
}
