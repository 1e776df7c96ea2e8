package app.gallery.permission;

import Ce.E_2;
import I3.S0_2;
import W2.D_2;
import W2.s_2;
import ai.x.grok.R;
import androidx.compose.runtime.Composer;
import app.chat3.ChatUiKt;
import app.theme.DarkModeKey;
import app.theme.HorizonTypography;
import app.theme.ThemeMode;
import app.theme.ThemeProvider;
import app.theme.ThemeResolver2;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.ui.compose2.TextComposable;
import app.util.AppUtils;
import com.google.android.gms.internal.measurement.B2_2;
import icons.IconResource;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves three composables, chosen by $r8$classId: 0 draws the dialog text, 1 the
 * image icon, and any other id the title. The three theme-mode fallbacks are copies, so a change
 * to one must be made in all three to keep text, icon and title consistent.
 */
public final class PermissionDialogContent implements Function2 {

    public static final PermissionDialogContent ICON = new PermissionDialogContent(1);
    public static final PermissionDialogContent TEXT = new PermissionDialogContent(0);
    public static final PermissionDialogContent TITLE = new PermissionDialogContent(2);
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ PermissionDialogContent(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                // The body is emitted unless the low two bits of the second argument equal 2 and
                // z() returns true. In that case only Q() runs.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    String stringRes =
                            ChatUiKt.getStringRes(composer, R.string.grok_image_gallery_permission_dialog_text);
                    D_2 localProvidable = ThemeProvider.typographyLocal;
                    composerImpl = (s_2) composer;
                    HorizonTypography horizonTypography = (HorizonTypography) composerImpl.j(localProvidable);
                    // With no typography provided, one is resolved from the theme resolver, so the
                    // text still gets a style.
                    if (horizonTypography == null) {
                        ThemeResolver2 themeResolver = (ThemeResolver2) composerImpl.j(ThemeProvider.resolverLocal);
                        ThemeMode themeMode = (ThemeMode) composerImpl.j(DarkModeKey.key);
                        // With no provided theme mode, a true S0_2.a forces STANDARD. Otherwise
                        // the B2_2.B check chooses between LIGHTS_OUT and STANDARD.
                        if (themeMode == null) {
                            composerImpl.W(1295570122);
                            // The value is unboxed directly, so a null at S0_2.a throws
                            // NullPointerException.
                            boolean forceStandard = (Boolean) composerImpl.j(S0_2.a);
                            composerImpl.p(false);
                            if (forceStandard) {
                                themeMode = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                themeMode = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode = ThemeMode.STANDARD;
                            }
                        }
                        horizonTypography = themeResolver.resolve(themeMode, composerImpl);
                    }
                    // Only the string and the style differ from the title branch: this branch uses
                    // body and the title uses title4.
                    TextComposable.Text(stringRes, null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, horizonTypography.body, (Composer) obj,
                            0, 0, 131070);
                }
                obj3 = E_2.a;
                break;
            // The icon takes the spinner theme's tint, and that theme is resolved the same way as
            // typography in the text branch.
            case 1:
                Composer composer2 = (Composer) obj;
                s_2 composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (s_2) composer2).z()) {
                    composerImpl2.Q();
                } else {
                    IconResource iconResource =
                            new IconResource(R.drawable.ic_image, false);
                    D_2 localProvidable2 = SpinnerThemeLocal.local;
                    composerImpl2 = (s_2) composer2;
                    SpinnerTheme spinnerTheme = (SpinnerTheme) composerImpl2.j(localProvidable2);
                    // With no spinner theme provided, it falls back to the provider's resolve with
                    // the same theme-mode rule as the text branch.
                    if (spinnerTheme == null) {
                        SpinnerThemeProvider spinnerThemeProvider =
                                (SpinnerThemeProvider) composerImpl2.j(SpinnerThemeLocal.providerLocal);
                        ThemeMode themeMode2 = (ThemeMode) composerImpl2.j(DarkModeKey.key);
                        if (themeMode2 == null) {
                            composerImpl2.W(1295570122);
                            boolean forceStandard2 = (Boolean) composerImpl2.j(S0_2.a);
                            composerImpl2.p(false);
                            if (forceStandard2) {
                                themeMode2 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl2, 1295571704, composerImpl2, false)) {
                                themeMode2 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode2 = ThemeMode.STANDARD;
                            }
                        }
                        spinnerTheme = spinnerThemeProvider.resolve(themeMode2, composerImpl2);
                    }
                    AppUtils.TintedIcon(iconResource, null, null, spinnerTheme.tint, false, composer2, 48, 20);
                }
                obj3 = E_2.a;
                break;
            // Every id other than 0 and 1 ends up here, including TITLE's 2.
            default:
                Composer composer3 = (Composer) obj;
                s_2 composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (s_2) composer3).z()) {
                    composerImpl3.Q();
                } else {
                    String stringRes2 =
                            ChatUiKt.getStringRes(composer3, R.string.grok_image_gallery_permission_dialog_title);
                    D_2 localProvidable3 = ThemeProvider.typographyLocal;
                    composerImpl3 = (s_2) composer3;
                    HorizonTypography horizonTypography2 = (HorizonTypography) composerImpl3.j(localProvidable3);
                    if (horizonTypography2 == null) {
                        ThemeResolver2 themeResolver2 = (ThemeResolver2) composerImpl3.j(ThemeProvider.resolverLocal);
                        ThemeMode themeMode3 = (ThemeMode) composerImpl3.j(DarkModeKey.key);
                        if (themeMode3 == null) {
                            composerImpl3.W(1295570122);
                            boolean forceStandard3 = (Boolean) composerImpl3.j(S0_2.a);
                            composerImpl3.p(false);
                            if (forceStandard3) {
                                themeMode3 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl3, 1295571704, composerImpl3, false)) {
                                themeMode3 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode3 = ThemeMode.STANDARD;
                            }
                        }
                        horizonTypography2 = themeResolver2.resolve(themeMode3, composerImpl3);
                    }
                    // title4 is the only style difference from the text branch.
                    TextComposable.Text(stringRes2, null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, horizonTypography2.title4, (Composer) obj,
                            0, 0, 131070);
                }
                obj3 = E_2.a;
                break;
        }
        return obj3;
    }
}
