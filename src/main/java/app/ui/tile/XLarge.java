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
 * Size spec passing spacingTiny and spacingLarge alternately, spacingLarge on all four sides, 24,
 * and a 52 by 52 value. Text color comes from headline2.
 */
public final class XLarge extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public XLarge() {
        super(new q0_2(ImageSpec.spacingTiny, ImageSpec.spacingLarge, ImageSpec.spacingTiny, ImageSpec.spacingLarge), new q0_2(ImageSpec.spacingLarge, ImageSpec.spacingLarge, ImageSpec.spacingLarge, ImageSpec.spacingLarge), 24, androidx.compose.foundation.layout.d_2.a(52, 52, ModifierRoot.INSTANCE));
        // fillMaxWidth is always false, so every XLarge is equal, shares one hash, and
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
        composerImpl.W(-1921088928);
        // A HorizonTypography read for horizonTypography wins. Only when it is null is one
        // resolved, using the explicit ThemeMode if present and resolveThemeStyle otherwise.
        HorizonTypography t = (HorizonTypography) composerImpl.j(ThemeProvider.horizonTypography);
        if (t == null) {
            ThemeResolver2 resolver = (ThemeResolver2) composerImpl.j(ThemeProvider.themeResolver);
            ThemeMode mode = (ThemeMode) composerImpl.j(DarkModeKey.key);
            t = resolver.resolve(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        // XLarge alone uses headline2 rather than body.
        long color = t.headline2.style.color;
        composerImpl.p(false);
        return color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XLarge)) {
            return false;
        }
        XLarge other = (XLarge) obj;
        return this.fillMaxWidth == other.fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return B2_2.q(new StringBuilder("XLarge(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
