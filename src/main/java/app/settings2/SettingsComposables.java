/*
 * Provides eight small Compose content blocks as shared singletons, each a two-argument function
 * of a composer and a flags integer, with the instance's kind choosing which block runs. Kinds 0,
 * 1, 2 and 5 draw icons: a tinted icon, a text field icon button colored from the theme, an
 * uncolored text field icon button, and a tinted icon on an overlay-colored background. Kinds 3,
 * 4, 6 and 7 each pass one string resource to SurveyDivider.timestamp. ComposableLambdas and
 * DialogComposables wrap these singletons.
 */
package app.settings2;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;
import app.compose2.ComposeUtils;
import app.theme.DarkModeKey;
import app.theme.ThemeColors;
import app.theme.ThemeMode;
import app.theme.ColorsFactory;
import app.theme.ThemeProvider;
import app.ui.compose2.SurveyDivider;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.Unit;

import graphics.ColorUtils;

import app.icons.IconResource;
import app.icons.IconSet;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.platform.InspectionModeKt;

import androidx.compose.runtime.CompositionLocal;
import runtime.ModifierUtils;

import ui.textfield.internal.ComposeTextFieldsKt;

public final class SettingsComposables implements Function2 {
    public static final SettingsComposables tintedIcon = new SettingsComposables(0);
    public static final SettingsComposables themedIcon = new SettingsComposables(1);
    public static final SettingsComposables plainIcon = new SettingsComposables(2);
    public static final SettingsComposables manageSubscription = new SettingsComposables(3);
    public static final SettingsComposables settingsTitle = new SettingsComposables(4);
    public static final SettingsComposables highlightedIcon = new SettingsComposables(5);
    public static final SettingsComposables feedbackHint = new SettingsComposables(6);
    public static final SettingsComposables feedbackSubmit = new SettingsComposables(7);
    /**
     * Fixed at construction; values 0 to 6 select their own branch, and 7 or any other value
     * reaches the default branch, which shows the feedback submit label.
     */
    public final int kind;

    public SettingsComposables(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Same skip rule in every branch: with flags 2 and a skipping composer the
                // previous output is kept, while flags 0, 1 or 3 always run the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppUtils.TintedIcon(IconSet.ICON_A, null, null, 0L, false, composer, 48, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    IconResource icon = IconSet.ICON_Q;
                    CompositionLocal colorsLocal = ThemeProvider.LocalColors;
                    Composer composerImpl = composer2;
                    // The theme colors come from the composition local when an ancestor provided
                    // them; otherwise they are rebuilt below.
                    ThemeColors themeColors = (ThemeColors) composerImpl.consume(colorsLocal);
                    if (themeColors == null) {
                        // no colors provided: resolve them from the current theme mode
                        ColorsFactory resolver = (ColorsFactory) composerImpl.consume(ThemeProvider.LocalColorsFactory);
                        ThemeMode themeMode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
                        // With no theme mode provided, preview or inspection rendering gets
                        // STANDARD; otherwise a true result from B2_2.B picks LIGHTS_OUT and false
                        // picks STANDARD.
                        if (themeMode == null) {
                            // The start and end calls must stay balanced, so the inspection mode
                            // read sits in its own replace group.
                            composerImpl.startReplaceGroup(1295570122);
                            boolean booleanValue = (Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode());
                            composerImpl.endReplaceGroup();
                            if (booleanValue) {
                                themeMode = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                themeMode = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode = ThemeMode.STANDARD;
                            }
                        }
                        // The factory read from ThemeProvider.LocalColorsFactory builds colors for
                        // the chosen mode, and their content color then tints the icon button.
                        themeColors = resolver.create(themeMode, composerImpl);
                    }
                    ComposeTextFieldsKt.TextFieldIconButton(icon, null, themeColors.contentColor(), composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ComposeTextFieldsKt.TextFieldIconButton(IconSet.ICON_F, null, 0L, composer3, 0, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer4, R.string.grok_settings_subscription_manage), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer5, R.string.x_lite_settings), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    IconResource iconC = IconSet.ICON_C;
                    // The overlay color is read twice: once as is for the icon tint and once
                    // passed through ColorUtils.withAlpha with 0.2f for the background, which also
                    // takes its shape from the current sizes.
                    long color = ComposeUtils.getCurrentOverlay(composer6).color;
                    AppUtils.TintedIcon(iconC, null, ModifierUtils.background(Modifier.Companion, ColorUtils.withAlpha(0.2f, ComposeUtils.getCurrentOverlay(composer6).color), ComposeUtils.getCurrentSizes(composer6, 0).getShape()), color, false, composer6, 48, 16);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer7, R.string.grok_feedback_placeholder), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer8, R.string.grok_feedback_submit), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
