/*
 * Size spec for the small indicator. The constructor gives the superclass two padding values, the
 * number 18 and a 32 by 32 size modifier. The color getter resolves typography the same way as the
 * other sizes: the LocalTextStyles local, else the factory local with the ThemeMode local, falling
 * back to TraceComposables.resolveThemeStyle. Small returns the subtext1 color, not the body
 * color.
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

public final class Small extends IndicatorSizeSpec {
    public final boolean fillMaxWidth;

    public Small() {
        // The first padding uses spacingLarge in its first and third positions and spacingMedium
        // in its second and fourth. Unlike the other sizes, the second padding uses the literal 6
        // on all four sides rather than a theme constant.
        super(ModifierUtils.paddingValues(ImageSpec.spacingLarge, ImageSpec.spacingMedium, ImageSpec.spacingLarge, ImageSpec.spacingMedium), ModifierUtils.paddingValues(6, 6, 6, 6), 18, ModifierUtils.size(32, 32, Modifier.Companion));
        // This is the only place the field is set. So isPulseEnabled is false for every Small, and
        // all Small instances are equal.
        this.fillMaxWidth = false;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public boolean isPulseEnabled() {
        return this.fillMaxWidth;
    }

    @Override // app.ui.tile.IndicatorSizeSpec
    public long resolveColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1045884306);
        HorizonTypography t = (HorizonTypography) composerImpl.consume(TypographyLocals.LocalTextStyles);
        if (t == null) {
            TypographyFactory resolver = (TypographyFactory) composerImpl.consume(TypographyLocals.LocalTextStylesFactory);
            ThemeMode mode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
            t = resolver.create(mode == null ? TraceComposables.resolveThemeStyle(composerImpl) : mode, composerImpl);
        }
        // Small is the only size that reads the subtext1 color.
        long color = t.subtext1Color();
        composerImpl.endReplaceGroup();
        return color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Small)) {
            return false;
        }
        Small other = (Small) obj;
        return this.fillMaxWidth == other.fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return B2_2.q(new StringBuilder("Small(fillMaxWidth="), this.fillMaxWidth, ")");
    }
}
