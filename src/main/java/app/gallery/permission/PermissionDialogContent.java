/*
 * Renders the three pieces of the gallery permission dialog as composable bodies. Id 0 draws the
 * explanation text in the body style, and id 1 draws a tinted image icon. Any other id, used by
 * TITLE with 2, draws the title in the title4 style. Each branch first checks the composer's skip
 * flags. It then takes a style from a composition local, or builds one from a factory fed with a
 * theme mode resolved from the dark-mode local, inspection mode or a B2_2.B check.
 */
package app.gallery.permission;

import kotlin.Unit;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import ai.x.grok.R;
import androidx.compose.runtime.Composer;
import app.chat3.ChatUiKt;
import app.theme.DarkModeKey;
import app.theme.HorizonTypography;
import app.theme.ThemeMode;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.ui.compose2.SurveyDivider;
import app.ui.compose2.TypographyFactory;
import app.ui.compose2.TypographyLocals;
import app.util.AppUtils;
import com.google.android.gms.internal.measurement.B2_2;
import app.icons.IconResource;
import kotlin.jvm.functions.Function2;

public final class PermissionDialogContent implements Function2 {

    /**
     * Shared instances, one per id; PermissionDialogDefaults wraps these three.
     */
    public static final PermissionDialogContent ICON = new PermissionDialogContent(1);
    public static final PermissionDialogContent TEXT = new PermissionDialogContent(0);
    public static final PermissionDialogContent TITLE = new PermissionDialogContent(2);
    /**
     * Picks the branch in invoke and stays fixed for the life of the instance.
     */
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
                Composer composerImpl;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // allows skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while 7 gives
                // 3 and always renders; skipToGroupEnd moves past this group's stored content.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String stringRes =
                            ChatUiKt.getStringRes(composer, R.string.grok_image_gallery_permission_dialog_text);
                    ProvidableCompositionLocal localProvidable = TypographyLocals.LocalTextStyles;
                    composerImpl = composer;
                    // A provided typography wins; only when the local holds null is one built
                    // below.
                    HorizonTypography horizonTypography = (HorizonTypography) composerImpl.consume(localProvidable);
                    if (horizonTypography == null) {
                        TypographyFactory themeResolver = (TypographyFactory) composerImpl.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
                        if (themeMode == null) {
                            // The inspection-mode read is bracketed by a matching start and end of
                            // a replace group, and both calls must stay paired.
                            composerImpl.startReplaceGroup(1295570122);
                            boolean forceStandard = (Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode());
                            composerImpl.endReplaceGroup();
                            // In inspection mode the standard theme is forced without consulting
                            // B2_2.B; otherwise a true result from B2_2.B selects LIGHTS_OUT and
                            // false selects STANDARD.
                            if (forceStandard) {
                                themeMode = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                themeMode = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode = ThemeMode.STANDARD;
                            }
                        }
                        // The factory receives a non-null mode here, since every path above
                        // assigns one.
                        horizonTypography = themeResolver.create(themeMode, composerImpl);
                    }
                    // Draws the resolved string with the typography's body style; obj is the same
                    // composer consumed from above.
                    SurveyDivider.render(stringRes, null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, horizonTypography.body, (Composer) obj,
                            0, 0, 131070);
                }
                obj3 = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                Composer composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    IconResource iconResource =
                            new IconResource(R.drawable.ic_image, false);
                    ProvidableCompositionLocal localProvidable2 = SpinnerThemeLocal.spinnerTheme;
                    composerImpl2 = composer2;
                    // Same fallback as the text branch, but for the spinner theme and its provider
                    // local.
                    SpinnerTheme spinnerTheme = (SpinnerTheme) composerImpl2.consume(localProvidable2);
                    if (spinnerTheme == null) {
                        SpinnerThemeProvider spinnerThemeProvider =
                                (SpinnerThemeProvider) composerImpl2.consume(SpinnerThemeLocal.providerLocal);
                        ThemeMode themeMode2 = (ThemeMode) composerImpl2.consume(DarkModeKey.key);
                        if (themeMode2 == null) {
                            composerImpl2.startReplaceGroup(1295570122);
                            boolean forceStandard2 = (Boolean) composerImpl2.consume(InspectionModeKt.getLocalInspectionMode());
                            composerImpl2.endReplaceGroup();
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
                    // Uses the foreground of whichever theme was provided or resolved.
                    AppUtils.TintedIcon(iconResource, null, null, spinnerTheme.foreground, false, composer2, 48, 20);
                }
                obj3 = Unit.INSTANCE;
                break;
            // Catches every id other than 0 and 1, so TITLE's id 2 ends up here.
            default:
                Composer composer3 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    String stringRes2 =
                            ChatUiKt.getStringRes(composer3, R.string.grok_image_gallery_permission_dialog_title);
                    ProvidableCompositionLocal localProvidable3 = TypographyLocals.LocalTextStyles;
                    composerImpl3 = composer3;
                    HorizonTypography horizonTypography2 = (HorizonTypography) composerImpl3.consume(localProvidable3);
                    // Title style resolution repeats the text branch step for step, so a change to
                    // one should be mirrored in the other and in the icon branch.
                    if (horizonTypography2 == null) {
                        TypographyFactory themeResolver2 = (TypographyFactory) composerImpl3.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode3 = (ThemeMode) composerImpl3.consume(DarkModeKey.key);
                        if (themeMode3 == null) {
                            composerImpl3.startReplaceGroup(1295570122);
                            boolean forceStandard3 = (Boolean) composerImpl3.consume(InspectionModeKt.getLocalInspectionMode());
                            composerImpl3.endReplaceGroup();
                            if (forceStandard3) {
                                themeMode3 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl3, 1295571704, composerImpl3, false)) {
                                themeMode3 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode3 = ThemeMode.STANDARD;
                            }
                        }
                        horizonTypography2 = themeResolver2.create(themeMode3, composerImpl3);
                    }
                    // Same call as the text branch, but with the title string and the title4
                    // style.
                    SurveyDivider.render(stringRes2, null, 0L, null, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, horizonTypography2.title4, (Composer) obj,
                            0, 0, 131070);
                }
                obj3 = Unit.INSTANCE;
                break;
        }
        // Every branch sets obj3 to Unit, so the function returns Unit whether it skipped or drew.
        return obj3;
    }
}
