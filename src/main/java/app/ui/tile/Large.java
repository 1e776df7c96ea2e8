/*
 * Size spec for the large indicator. The constructor gives the superclass two padding values built
 * from theme spacing constants, the number 22 and a 44 by 44 size modifier. The color getter takes
 * its text color from the current typography. That typography comes from the LocalTextStyles local
 * or, when that is null, from the factory local given the ThemeMode local, falling back to
 * TraceComposables.resolveThemeStyle. Large uses the body color.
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

public final class Large extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public Large() {
        // The first padding uses spacingXLarge in its first and third positions and spacingSmall
        // in its second and fourth. The second padding uses spacingSmall in all four.
        super(ModifierUtils.paddingValues(ImageSpec.spacingXLarge, ImageSpec.spacingSmall, ImageSpec.spacingXLarge, ImageSpec.spacingSmall), ModifierUtils.paddingValues(ImageSpec.spacingSmall, ImageSpec.spacingSmall, ImageSpec.spacingSmall, ImageSpec.spacingSmall), 22, ModifierUtils.size(44, 44, Modifier.Companion));
        // This is the only place the field is set. So every Large reports isPulseEnabled as false,
        // and all Large instances are equal under equals below.
        this.fillMaxWidth = false;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public boolean isPulseEnabled() {
        return this.fillMaxWidth;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public long resolveColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1866653278);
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
        if (!(obj instanceof Large)) {
            return false;
        }
        Large other = (Large) obj;
        return this.fillMaxWidth == other.fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return B2_2.q(new StringBuilder("Large(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
