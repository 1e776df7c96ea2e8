/*
 * Size spec for the extra-large indicator. The constructor gives the superclass two padding values
 * built from theme spacing constants, the number 24 and a 52 by 52 size modifier. The color getter
 * reads the typography from the LocalTextStyles local or, when that is null, from the factory
 * local given the ThemeMode local, falling back to TraceComposables.resolveThemeStyle. It returns
 * the headline2 color.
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

public final class XLarge extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public XLarge() {
        // The first padding uses spacingTiny in its first and third positions and spacingLarge in
        // its second and fourth. The second padding uses spacingLarge in all four.
        super(ModifierUtils.paddingValues(ImageSpec.spacingTiny, ImageSpec.spacingLarge, ImageSpec.spacingTiny, ImageSpec.spacingLarge), ModifierUtils.paddingValues(ImageSpec.spacingLarge, ImageSpec.spacingLarge, ImageSpec.spacingLarge, ImageSpec.spacingLarge), 24, ModifierUtils.size(52, 52, Modifier.Companion));
        // This single constructor is the only place the field is set. So isPulseEnabled is always
        // false, and all XLarge instances are equal under equals below.
        this.fillMaxWidth = false;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public boolean isPulseEnabled() {
        return this.fillMaxWidth;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public long resolveColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1921088928);
        HorizonTypography t = (HorizonTypography) composerImpl.consume(TypographyLocals.LocalTextStyles);
        if (t == null) {
            TypographyFactory resolver = (TypographyFactory) composerImpl.consume(TypographyLocals.LocalTextStylesFactory);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            t = resolver.create(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        long color = t.headline2Color();
        composerImpl.endReplaceGroup();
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
