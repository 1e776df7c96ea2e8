/*
 * Size spec for the medium indicator. The constructor gives the superclass two padding values
 * built from theme spacing constants, the number 20 and a 36 by 36 size modifier. The color getter
 * reads the typography from the LocalTextStyles local or, when that is null, from the factory
 * local given the ThemeMode local, falling back to TraceComposables.resolveThemeStyle. It returns
 * the body color, the same one Large returns, so the two differ only in their sizes.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import app.theme.DarkModeKey;
import app.theme.ImageSpec;
import app.theme.ThemeMode;
import app.theme.HorizonTypography;
import app.ui.compose2.TypographyFactory;
import app.ui.compose2.TypographyLocals;
import app.theme2.TraceComposables;
import com.google.android.gms.internal.measurement.B2_2;
import androidx.compose.ui.Modifier;
import runtime.ModifierUtils;

public final class Medium extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public Medium() {
        // The first padding uses spacingLarge in its first and third positions and spacingMedium
        // in its second and fourth. The second padding uses spacingMedium in all four.
        super(ModifierUtils.paddingValues(ImageSpec.spacingLarge, ImageSpec.spacingMedium, ImageSpec.spacingLarge, ImageSpec.spacingMedium), ModifierUtils.paddingValues(ImageSpec.spacingMedium, ImageSpec.spacingMedium, ImageSpec.spacingMedium, ImageSpec.spacingMedium), 20, ModifierUtils.size(36, 36, Modifier.Companion));
        // This single constructor is the only place the field is set. So isPulseEnabled is always
        // false, and all Medium instances are equal under equals below.
        this.fillMaxWidth = false;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public boolean isPulseEnabled() {
        return this.fillMaxWidth;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public long resolveColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1272776370);
        // The factory path reads its two extra locals only inside the null branch.
        HorizonTypography t = (HorizonTypography) composerImpl.consume(TypographyLocals.LocalTextStyles);
        if (t == null) {
            TypographyFactory resolver = (TypographyFactory) composerImpl.consume(TypographyLocals.LocalTextStylesFactory);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            t = resolver.create(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        long color = t.bodyColor();
        composerImpl.endReplaceGroup();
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
