package app.ui.tile;

import androidx.compose.runtime.Composer;
import W2.s_2;
import app.theme.DarkModeKey;
import app.theme.ImageSpec;
import app.theme.ThemeMode;
import app.theme.HorizonTypography;
import app.theme.ThemeProvider;
import app.theme.ThemeResolver2;
import app.theme2.TraceComposables;
import com.google.android.gms.internal.measurement.B2_2;
import r2.q0_2;
import ui.ModifierRoot;

/**
 * Size spec passing spacingLarge and spacingMedium alternately, spacingMedium on all four sides,
 * 20, and a 36 by 36 value. Text color comes from the body style.
 */
public final class Medium extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public Medium() {
        super(new q0_2(ImageSpec.spacingLarge, ImageSpec.spacingMedium, ImageSpec.spacingLarge, ImageSpec.spacingMedium), new q0_2(ImageSpec.spacingMedium, ImageSpec.spacingMedium, ImageSpec.spacingMedium, ImageSpec.spacingMedium), 20, androidx.compose.foundation.layout.d_2.a(36, 36, ModifierRoot.INSTANCE));
        // fillMaxWidth is always false, so every Medium is equal, shares one hash, and
        // isPulseEnabled returns false.
        this.fillMaxWidth = false;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public boolean isPulseEnabled() {
        // The pulse flag is read from fillMaxWidth rather than from a field of its own.
        return this.fillMaxWidth;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public long resolveColor(Composer composer) {
        s_2 composerImpl = (s_2) composer;
        composerImpl.W(1272776370);
        // A HorizonTypography read for horizonTypography wins. Only when it is null is one
        // resolved, using the explicit ThemeMode if present and resolveThemeStyle otherwise.
        HorizonTypography t = (HorizonTypography) composerImpl.j(ThemeProvider.horizonTypography);
        if (t == null) {
            ThemeResolver2 resolver = (ThemeResolver2) composerImpl.j(ThemeProvider.themeResolver);
            ThemeMode mode = (ThemeMode) composerImpl.j(DarkModeKey.key);
            t = resolver.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        // Medium and Large both use the body color.
        long color = t.body.style.color;
        composerImpl.p(false);
        return color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Medium)) {
            return false;
        }
        Medium other = (Medium) obj;
        return this.fillMaxWidth == other.fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return B2_2.q(new StringBuilder("Medium(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
