package app.ui.tile;

import androidx.compose.runtime.Composer;
import W2.s_2;
import app.adapter.ApiCallHelper;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme.MfaLoadDevicesFailedState;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.theme2.TraceComposables;
import graphics.ColorUtils;
import graphics.ScaleUtils;
import interaction.BuiltinSerializers;

/**
 * Stateless singleton. All instances are equal. Both colors go through stateColor with three
 * inputs, some of which are taken from the resolved SpinnerTheme.
 */
public final class GrokFilled extends ApiCallHelper {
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
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(2055521832);
        // The same base color appears twice: here with alpha 0.05 as the first input, and with
        // alpha 0.3 as the third.
        long it = ColorUtils.withAlpha(0.05f, ScaleUtils.colorOf(4282140243L));
        // A SpinnerTheme read for spinnerTheme wins. Only when it is null is one resolved from the
        // provider, using the explicit ThemeMode if present and resolveThemeStyle otherwise.
        SpinnerTheme theme = (SpinnerTheme) composerImpl.j(SpinnerThemeLocal.spinnerTheme);
        if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider) composerImpl.j(SpinnerThemeLocal.spinnerThemeProvider);
            ThemeMode mode = (ThemeMode) composerImpl.j(DarkModeKey.key);
            theme = provider.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        // The second input is theme.alpha with alpha 0.8 applied.
        long Secondary = ColorUtils.withAlpha(0.8f, theme.alpha);
        long AlwaysLightLink = ColorUtils.withAlpha(0.3f, ScaleUtils.colorOf(4282140243L));
        long stateColor = BuiltinSerializers.stateColor(it, Secondary, AlwaysLightLink, composerImpl);
        composerImpl.p(false);
        return stateColor;
    }

    @Override // app.adapter.ApiCallHelper
    public long hoveredColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(1648870562);
        long OnSurface = MfaLoadDevicesFailedState.textPrimary;
        // Same theme fallback as enabledColor. The provider is consulted only when no SpinnerTheme
        // is read.
        SpinnerTheme theme = (SpinnerTheme) composerImpl.j(SpinnerThemeLocal.spinnerTheme);
        if (theme == null) {
            SpinnerThemeProvider provider = (SpinnerThemeProvider) composerImpl.j(SpinnerThemeLocal.spinnerThemeProvider);
            ThemeMode mode = (ThemeMode) composerImpl.j(DarkModeKey.key);
            theme = provider.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        long DarkBackground = theme.background;
        // Inputs in order: surface, theme background, textPrimary.
        long stateColor = BuiltinSerializers.stateColor(MfaLoadDevicesFailedState.surface, DarkBackground, OnSurface, composerImpl);
        composerImpl.p(false);
        return stateColor;
    }
}
