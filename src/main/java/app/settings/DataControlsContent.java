/*
 * Supplies the text for the data-controls settings screen and its delete prompts. It is one
 * two-argument function with seven shared instances, and each instance picks by its index which
 * string resource to show and how to style it. A caller passes in a Composer and an int mask. The
 * function either skips the group or resolves a string and hands it to SurveyDivider.timestamp.
 * For six of the seven indices it also resolves a theme color or a text style first. These come
 * from composition locals, and are built from a factory and a theme mode only when the local is
 * null. DataControlsLambdas and DeleteAccountLambdas wrap these instances as composable lambdas.
 */
package app.settings;

import kotlin.Unit;

import androidx.compose.ui.platform.InspectionModeKt;

import app.ui.compose2.SurveyDivider;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;

import app.theme.DarkModeKey;

import app.theme.HorizonTypography;

import app.theme.ThemeColors;


import app.theme.ThemeMode;

import app.theme.ThemeProvider;

import app.theme.ColorsFactory;

import app.ui.compose2.TypographyFactory;
import app.ui.compose2.TypographyLocals;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.jvm.functions.Function2;

/**
 * Holds no state beyond its index, so one instance per index is enough, and the static constants
 * below are those instances.
 */
public final class DataControlsContent implements Function2 {

    /**
     * Indices 0 to 6 map one-to-one onto the switch cases in invoke. Index 6, and any index
     * outside 0 to 6, falls to the default branch and shows the all-conversations prompt
     * description. A new constant needs a matching case, or it renders that description too.
     */
    public static final DataControlsContent DATA_CONTROLS = new DataControlsContent(0);
    public static final DataControlsContent DELETE_ALL_CONVERSATIONS = new DataControlsContent(1);
    public static final DataControlsContent DELETE_ACCOUNT = new DataControlsContent(2);
    public static final DataControlsContent DELETE_ACCOUNT_PROMPT_DESCRIPTION = new DataControlsContent(3);
    public static final DataControlsContent DELETE_ALL_CONVERSATIONS_PROMPT_TITLE = new DataControlsContent(4);
    public static final DataControlsContent DELETE_ACCOUNT_PROMPT_TITLE = new DataControlsContent(5);
    public static final DataControlsContent DELETE_ALL_CONVERSATIONS_PROMPT_DESCRIPTION = new DataControlsContent(6);

    /**
     * Fixed at construction. It selects the switch branch on every invoke call.
     */
    public final int index;

    public DataControlsContent(int i) {
        this.index = i;
    }

    /**
     * obj must be a Composer that is also an s_2, and obj2 must be a Number, or the casts throw
     * ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same shape: check whether to skip, get a localized string,
        // optionally resolve a color or typography, then make one SurveyDivider.timestamp call.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Work is skipped only when both conditions hold: the mask's low two bits equal 2,
                // and the composer reports it is skipping. For example, a mask of 6 gives 6 & 3 =
                // 2, so it skips if getSkipping() is true. A mask of 7 gives 7 & 3 = 3, so it
                // always renders.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Index 0 passes only the string, with default values everywhere else, so the
                    // heading gets no color or text style from this code.
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer, R.string.grok_data_controls), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    // On the skip path nothing is read from composition locals and no string is
                    // looked up.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Resolved through ChatUiKt.getStringRes with the composer, before the color
                    // lookup.
                    String stringRes = ChatUiKt.getStringRes(composer2, R.string.grok_delete_all_conversations);
                    Composer composerImpl = composer2;
                    // An explicitly provided LocalColors value wins. The factory path below runs
                    // only when this local reads null.
                    ThemeColors themeColors = (ThemeColors) composerImpl.consume(ThemeProvider.LocalColors);
                    if (themeColors == null) {
                        // LocalColorsFactory must hold a non-null factory whenever LocalColors is
                        // null, since create is called on it directly at the end of this block.
                        ColorsFactory themeResolver = (ColorsFactory) composerImpl.consume(ThemeProvider.LocalColorsFactory);
                        // A non-null DarkModeKey value is used as is. Only null triggers the
                        // fallback that the existing comment describes.
                        ThemeMode themeMode = (ThemeMode) composerImpl.consume(DarkModeKey.key);
                        // Theme mode fallback: STANDARD when InspectionModeKt.getLocalInspectionMode() reads true, otherwise
                        // LIGHTS_OUT when B2_2.B returns true, else STANDARD.
                        if (themeMode == null) {
                            // W and p(false) enclose only the InspectionModeKt.getLocalInspectionMode() read, so that read happens on
                            // every fallback pass, even when B2_2.B is then skipped.
                            composerImpl.startReplaceGroup(1295570122);
                            boolean booleanValue = ((Boolean) composerImpl.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            // Closes the group opened just above. The start and end calls must
                            // stay paired, or the composer's group structure is left unbalanced.
                            composerImpl.endReplaceGroup();
                            if (booleanValue) {
                                themeMode = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl, 1295571704, composerImpl, false)) {
                                themeMode = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode = ThemeMode.STANDARD;
                            }
                        }
                        // The theme mode passed here is never null, because every fallback branch
                        // assigns STANDARD or LIGHTS_OUT.
                        themeColors = themeResolver.create(themeMode, composerImpl);
                    }
                    // The resolved color goes into the third argument of SurveyDivider.timestamp.
                    // The same string-plus-color pattern repeats in case 2.
                    SurveyDivider.timestamp(stringRes, null, themeColors.getColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262138);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Identical to case 1 except for the string resource: account deletion instead
                    // of all conversations.
                    String stringRes2 = ChatUiKt.getStringRes(composer3, R.string.grok_delete_account);
                    Composer composerImpl2 = composer3;
                    // LocalColors takes precedence over the factory here as well. The fallback
                    // below mirrors case 1 step for step.
                    ThemeColors themeColors2 = (ThemeColors) composerImpl2.consume(ThemeProvider.LocalColors);
                    if (themeColors2 == null) {
                        ColorsFactory themeResolver2 = (ColorsFactory) composerImpl2.consume(ThemeProvider.LocalColorsFactory);
                        ThemeMode themeMode2 = (ThemeMode) composerImpl2.consume(DarkModeKey.key);
                        if (themeMode2 == null) {
                            composerImpl2.startReplaceGroup(1295570122);
                            boolean booleanValue2 = ((Boolean) composerImpl2.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            composerImpl2.endReplaceGroup();
                            if (booleanValue2) {
                                themeMode2 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl2, 1295571704, composerImpl2, false)) {
                                themeMode2 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode2 = ThemeMode.STANDARD;
                            }
                        }
                        // When LocalColors was non-null, this line is skipped and the provided
                        // colors are used unchanged.
                        themeColors2 = themeResolver2.create(themeMode2, composerImpl2);
                    }
                    SurveyDivider.timestamp(stringRes2, null, themeColors2.getColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262138);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    String stringRes3 = ChatUiKt.getStringRes(composer4, R.string.grok_delete_account_prompt_description);
                    Composer composerImpl3 = composer4;
                    // Cases 3 to 6 resolve a HorizonTypography instead of colors. They use the
                    // same rule: LocalTextStyles first, then LocalTextStylesFactory with a theme
                    // mode only when that local is null.
                    HorizonTypography typography3 = (HorizonTypography) composerImpl3.consume(TypographyLocals.LocalTextStyles);
                    if (typography3 == null) {
                        // LocalTextStylesFactory must be non-null whenever LocalTextStyles is
                        // null, because create is called on it without a check.
                        TypographyFactory typographyResolver3 = (TypographyFactory) composerImpl3.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode3 = (ThemeMode) composerImpl3.consume(DarkModeKey.key);
                        if (themeMode3 == null) {
                            composerImpl3.startReplaceGroup(1295570122);
                            boolean booleanValue3 = ((Boolean) composerImpl3.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            composerImpl3.endReplaceGroup();
                            if (booleanValue3) {
                                themeMode3 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl3, 1295571704, composerImpl3, false)) {
                                themeMode3 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode3 = ThemeMode.STANDARD;
                            }
                        }
                        // Built for the resolved theme mode, which the fallback above never leaves
                        // null.
                        typography3 = typographyResolver3.create(themeMode3, composerImpl3);
                    }
                    // Passes typography.body as the 18th argument and leaves the color argument at
                    // 0L. Case 6 makes the same choice for the other prompt description.
                    SurveyDivider.timestamp(stringRes3, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography3.body, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    String stringRes4 = ChatUiKt.getStringRes(composer5, R.string.grok_delete_all_conversations_prompt_title);
                    Composer composerImpl4 = composer5;
                    HorizonTypography typography4 = (HorizonTypography) composerImpl4.consume(TypographyLocals.LocalTextStyles);
                    if (typography4 == null) {
                        TypographyFactory typographyResolver4 = (TypographyFactory) composerImpl4.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode4 = (ThemeMode) composerImpl4.consume(DarkModeKey.key);
                        if (themeMode4 == null) {
                            composerImpl4.startReplaceGroup(1295570122);
                            boolean booleanValue4 = ((Boolean) composerImpl4.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            composerImpl4.endReplaceGroup();
                            if (booleanValue4) {
                                themeMode4 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl4, 1295571704, composerImpl4, false)) {
                                themeMode4 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode4 = ThemeMode.STANDARD;
                            }
                        }
                        typography4 = typographyResolver4.create(themeMode4, composerImpl4);
                    }
                    // Prompt titles use title4, as case 5 does, while the descriptions in cases 3
                    // and 6 use body.
                    SurveyDivider.timestamp(stringRes4, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography4.title4, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    String stringRes5 = ChatUiKt.getStringRes(composer6, R.string.grok_delete_account_prompt_title);
                    Composer composerImpl5 = composer6;
                    HorizonTypography typography5 = (HorizonTypography) composerImpl5.consume(TypographyLocals.LocalTextStyles);
                    if (typography5 == null) {
                        TypographyFactory typographyResolver5 = (TypographyFactory) composerImpl5.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode5 = (ThemeMode) composerImpl5.consume(DarkModeKey.key);
                        if (themeMode5 == null) {
                            composerImpl5.startReplaceGroup(1295570122);
                            boolean booleanValue5 = ((Boolean) composerImpl5.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            composerImpl5.endReplaceGroup();
                            if (booleanValue5) {
                                themeMode5 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl5, 1295571704, composerImpl5, false)) {
                                themeMode5 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode5 = ThemeMode.STANDARD;
                            }
                        }
                        typography5 = typographyResolver5.create(themeMode5, composerImpl5);
                    }
                    // Same as case 4, with the account-deletion title string.
                    SurveyDivider.timestamp(stringRes5, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography5.title4, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for index 6 and for any other index not listed above.
            default:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    String stringRes6 = ChatUiKt.getStringRes(composer7, R.string.grok_delete_all_conversations_prompt_description);
                    Composer composerImpl6 = composer7;
                    HorizonTypography typography6 = (HorizonTypography) composerImpl6.consume(TypographyLocals.LocalTextStyles);
                    if (typography6 == null) {
                        TypographyFactory typographyResolver6 = (TypographyFactory) composerImpl6.consume(TypographyLocals.LocalTextStylesFactory);
                        ThemeMode themeMode6 = (ThemeMode) composerImpl6.consume(DarkModeKey.key);
                        if (themeMode6 == null) {
                            composerImpl6.startReplaceGroup(1295570122);
                            boolean booleanValue6 = ((Boolean) composerImpl6.consume(InspectionModeKt.getLocalInspectionMode())).booleanValue();
                            composerImpl6.endReplaceGroup();
                            if (booleanValue6) {
                                themeMode6 = ThemeMode.STANDARD;
                            } else if (B2_2.B(composerImpl6, 1295571704, composerImpl6, false)) {
                                themeMode6 = ThemeMode.LIGHTS_OUT;
                            } else {
                                themeMode6 = ThemeMode.STANDARD;
                            }
                        }
                        typography6 = typographyResolver6.create(themeMode6, composerImpl6);
                    }
                    // Uses body style, matching the account prompt description in case 3.
                    SurveyDivider.timestamp(stringRes6, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography6.body, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
