/*
 * Supplies date picker defaults: two composables that draw the headline and title text for a
 * picker mode, a color set built from theme tokens, and a date formatter. Headline and Title share
 * one shape. They fold each argument's change state into a flags word, then run or skip their body
 * through shouldRun. They pick strings by mode, with DatePickerMode.equalsImpl against 0 choosing
 * picker strings and against 1 choosing input strings. Finally they register a lambda with the
 * restart scope that repeats the call. defaultColors reads the color scheme from a composition
 * local and caches its result on that scheme object.
 */
package app.ui.compose2;

import ai.x.grok.R;

import android.content.res.Configuration;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.callbacks.ParamComposableContent;
import app.navigation.DateFormatterLambda;
import app.ui.compose3.StringResources;
import ranges.YearRange;
import semantics.ClickableModifiers;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.RestartScope;
import tokens.ColorToken;
import tokens.ColorTokenGroup;
import tokens.ColorTokens;
import tokens.Dimens;
import palette.ColorUtils;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DatePickerDefaults {
    /**
     * Shared instance; Headline and Title are instance methods and include this object's change
     * state in their flags.
     */
    public static final app.ui.compose2.DatePickerDefaults instance = new app.ui.compose2.DatePickerDefaults();
    public static final app.ui.compose2.EmptyMarker emptyDefaults;
    public static final float defaultSize;
    public static final YearRange yearRange = new YearRange(1900, 2100, 1);

    /**
     * Shows the selected date as headline text, with an accessibility description attached through
     * a semantics modifier. formatter must be a DateFormatter, since it is cast to that type
     * below. In changed, a non-zero slot from the caller is kept as is, and an empty slot is
     * filled by asking the composer.
     */
    public final void Headline(Long selectedDateMillis, int mode, DatePickerFormatter formatter, Modifier modifier, long contentColor, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.beginRestartGroup(1913724796);
        int nextChanged;
        if ((changed & 6) == 0) {
            // Each argument owns a slot in the flags. 4 (or 32, 256, 2048, 16384, 131072 for later
            // slots) means the composer saw a change, and 2 (or 16, 128, 1024, 8192, 65536) means
            // it did not.
            nextChanged = (composerImpl.hasChanged(selectedDateMillis) ? 4 : 2) | changed;
        } else {
            nextChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            nextChanged |= composerImpl.hasChangedInt(mode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // When bit 0x200 of changed is set, the formatter is compared with hasChangedInstance,
            // otherwise with hasChanged.
            nextChanged |= ((changed & 0x200) == 0 ? composerImpl.hasChanged(formatter) : composerImpl.hasChangedInstance(formatter)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            nextChanged |= composerImpl.hasChanged(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            nextChanged |= composerImpl.hasChangedLong(contentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            nextChanged |= composerImpl.hasChanged(this) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the unchanged bit of each slot (2, 16, 128, 1024, 8192, 65536).
        // The masked value equals 74898 only when bit 0 is clear and every slot has its unchanged
        // bit, and only then is the second argument false. For example, a new mode sets 32 instead
        // of 16, bit 4 drops out, and the comparison is true.
        if (composerImpl.shouldRun(nextChanged & 1, (0x12493 & nextChanged) != 74898)) {
            composerImpl.beginDefaults();
            // With bit 0 of changed set and the defaults still valid, the defaults group is
            // skipped.
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipGroup();
            }
            composerImpl.finishDefaults();
            composerImpl.beginReplaceGroup(2088426481);
            // The first locale of the current Configuration is read inside its own group and used
            // for both format calls.
            Locale locale = ((Configuration) composerImpl.readLocal(AndroidCompositionLocals_androidKt.getLocalConfiguration())).getLocales().get(0);
            composerImpl.finishGroup(false);
            DateFormatter dateFormatter = (DateFormatter) formatter;
            // Either format call may return null. The call with the last flag false gives the
            // headline text, and the call with it true gives the text placed into the description.
            // Each null falls back to a string resource chosen by mode.
            String str = dateFormatter.format(selectedDateMillis, locale, false);
            String placeholder = dateFormatter.format(selectedDateMillis, locale, true);
            String descriptionFormat = "";
            // Every branch here, including the non-null and unknown-mode ones, opens and closes
            // its own keyed group, so each choice leaves a distinct, balanced group sequence.
            if (placeholder == null) {
                composerImpl.beginReplaceGroup(380185931);
                if (DatePickerMode.equalsImpl(mode, 0)) {
                    composerImpl.beginReplaceGroup(843549871);
                    placeholder = StringResources.getString(composerImpl, R.string.m3c_date_picker_no_selection_description);
                    composerImpl.finishGroup(false);
                } else if (DatePickerMode.equalsImpl(mode, 1)) {
                    composerImpl.beginReplaceGroup(843552842);
                    placeholder = StringResources.getString(composerImpl, R.string.m3c_date_input_no_input_description);
                    composerImpl.finishGroup(false);
                } else {
                    composerImpl.beginReplaceGroup(380407362);
                    composerImpl.finishGroup(false);
                    placeholder = "";
                }
                composerImpl.finishGroup(false);
            } else {
                composerImpl.beginReplaceGroup(843542258);
                composerImpl.finishGroup(false);
            }
            // Same fallback scheme as for the description text: headline resources for modes 0 and
            // 1, empty text otherwise.
            if (str == null) {
                composerImpl.beginReplaceGroup(380507587);
                if (DatePickerMode.equalsImpl(mode, 0)) {
                    composerImpl.beginReplaceGroup(843560257);
                    str = StringResources.getString(composerImpl, R.string.m3c_date_picker_headline);
                    composerImpl.finishGroup(false);
                } else if (DatePickerMode.equalsImpl(mode, 1)) {
                    composerImpl.beginReplaceGroup(843562784);
                    str = StringResources.getString(composerImpl, R.string.m3c_date_input_headline);
                    composerImpl.finishGroup(false);
                } else {
                    composerImpl.beginReplaceGroup(380705954);
                    composerImpl.finishGroup(false);
                    str = "";
                }
                composerImpl.finishGroup(false);
            } else {
                composerImpl.beginReplaceGroup(843557408);
                composerImpl.finishGroup(false);
            }
            // The description template depends only on mode; for an unknown mode it stays empty,
            // so the formatted description is empty too.
            if (DatePickerMode.equalsImpl(mode, 0)) {
                composerImpl.beginReplaceGroup(843570444);
                descriptionFormat = StringResources.getString(composerImpl, R.string.m3c_date_picker_headline_description);
                composerImpl.finishGroup(false);
            } else if (DatePickerMode.equalsImpl(mode, 1)) {
                composerImpl.beginReplaceGroup(843573323);
                descriptionFormat = StringResources.getString(composerImpl, R.string.m3c_date_input_headline_description);
                composerImpl.finishGroup(false);
            } else {
                composerImpl.beginReplaceGroup(381043234);
                composerImpl.finishGroup(false);
            }
            // The placeholder is the one argument String.format substitutes into the mode's
            // template.
            String description = String.format(descriptionFormat, Arrays.copyOf(new Object[]{placeholder}, 1));
            boolean descriptionChanged = composerImpl.hasChanged(description);
            // The semantics lambda is remembered and rebuilt only when the description differs
            // from the last composition or nothing has been stored yet, so unchanged text reuses
            // the same block.
            Object semanticsBlock = composerImpl.nextRememberedValue();
            if (descriptionChanged || semanticsBlock == ComposerEmpty.EMPTY) {
                semanticsBlock = new DateFormatterLambda(description, 4);
                composerImpl.storeRememberedValue(semanticsBlock);
            }
            // nextChanged >> 6 & 0x380 moves the contentColor slot (bits 13 to 15) down to bits 7
            // to 9, the slot of Text's color argument, so its change state carries through.
            SurveyDivider.Text(str, ClickableModifiers.semantics(modifier, false, (Function1) semanticsBlock), contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 1, 0, null, null, composerImpl, nextChanged >> 6 & 0x380, 24576, 245752);
        }
        else {
            composerImpl.skipGroup();
        }
        RestartScope restartScope = composerImpl.finishRestartGroup();
        if (restartScope != null) {
            // The restart scope keeps a HeadlineLambda holding every argument and the original
            // changed value, so a later restart calls Headline again with the same inputs.
            restartScope.updateBlock = new HeadlineLambda(this, selectedDateMillis, mode, formatter, modifier, contentColor, changed);
        }
    }

    /**
     * Shows the title text for mode 0 or 1 and emits an empty group for any other mode. Flags work
     * as in Headline, with four slots: mode, modifier, contentColor and this.
     */
    public final void Title(int mode, Modifier modifier, long contentColor, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.beginRestartGroup(-390880814);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.hasChangedInt(mode) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.hasChanged(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.hasChangedLong(contentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.hasChanged(this) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the unchanged bits 2, 16, 128 and 1024. It equals 1170 only when
        // no slot changed and bit 0 is clear, the one case where the second argument is false.
        if (composerImpl.shouldRun(dirty & 1, (dirty & 0x493) != 1170)) {
            composerImpl.beginDefaults();
            if ((changed & 1) != 0 && !composerImpl.isDefaultsInvalid()) {
                composerImpl.skipGroup();
            }
            composerImpl.finishDefaults();
            if (DatePickerMode.equalsImpl(mode, 0)) {
                composerImpl.beginReplaceGroup(-1974299164);
                // dirty & 0x3f0 passes bits 4 to 9, the modifier and contentColor slots, which
                // line up with Text's second and third arguments.
                SurveyDivider.Text(StringResources.getString(composerImpl, R.string.m3c_date_picker_title), modifier, contentColor, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 0x3f0, 0, 262136);
                composerImpl.finishGroup(false);
            }
            else if (DatePickerMode.equalsImpl(mode, 1)) {
                composerImpl.beginReplaceGroup(-1974291869);
                SurveyDivider.Text(StringResources.getString(composerImpl, R.string.m3c_date_input_title), modifier, contentColor, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 0x3f0, 0, 262136);
                composerImpl.finishGroup(false);
            }
            else {
                composerImpl.beginReplaceGroup(-1073325776);
                composerImpl.finishGroup(false);
            }
        }
        else {
            composerImpl.skipGroup();
        }
        RestartScope restartScope = composerImpl.finishRestartGroup();
        if (restartScope != null) {
            // Registers a ParamComposableContent that repeats this call with the same mode,
            // modifier, color and changed value.
            restartScope.updateBlock = new ParamComposableContent(this, mode, modifier, contentColor, changed);
        }
    }

    static {
        float headlineHeight = Dimens.dateInputHeadlineHeight;
        defaultSize = Dimens.dateInputHeadlineHeight;
        emptyDefaults = new app.ui.compose2.EmptyMarker();
    }

    /**
     * Returns the DatePickerColors held on the current ColorScheme, building it on the first call
     * for that scheme object. Another scheme instance read from LocalColorScheme has its own cache
     * field. The building path and the cached path each use a separate replace group.
     */
    public static DatePickerColors defaultColors(Composer composer) {
        CompositionLocal colorSchemeLocal = ColorSchemes.LocalColorScheme;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ColorScheme colorScheme = (ColorScheme) composerImpl.readLocal(colorSchemeLocal);
        DatePickerColors colors = colorScheme.datePickerColorsCache;
        // The default colors are built once and cached on the color scheme
        if (colors == null) {
            composerImpl.beginReplaceGroup(642416503);
            long containerColor = ColorSchemes.fromToken(colorScheme, ColorTokens.container);
            long titleColor = ColorSchemes.fromToken(colorScheme, ColorTokens.title);
            long headlineColor = ColorSchemes.fromToken(colorScheme, ColorTokens.headline);
            long weekdayColor = ColorSchemes.fromToken(colorScheme, ColorTokens.weekday);
            long subheadColor = ColorSchemes.fromToken(colorScheme, ColorTokens.subhead);
            ColorToken yearToken = ColorTokens.year;
            long yearColor = ColorSchemes.fromToken(colorScheme, yearToken);
            // Disabled variants reuse the enabled token color at 0.38 alpha, for years, selected
            // years, days, selected days and both selected containers.
            long disabledYearColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, yearToken));
            ColorToken todayToken = ColorTokens.today;
            long currentYearColor = ColorSchemes.fromToken(colorScheme, todayToken);
            ColorToken selectedYearToken = ColorTokens.selectedYear;
            long selectedYearColor = ColorSchemes.fromToken(colorScheme, selectedYearToken);
            long disabledSelectedYearColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, selectedYearToken));
            ColorToken selectedYearContainerToken = ColorTokens.selectedYearContainer;
            long selectedYearContainerColor = ColorSchemes.fromToken(colorScheme, selectedYearContainerToken);
            long disabledSelectedYearContainerColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, selectedYearContainerToken));
            ColorToken dayToken = ColorTokens.day;
            long dayColor = ColorSchemes.fromToken(colorScheme, dayToken);
            long disabledDayColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, dayToken));
            ColorToken selectedDayToken = ColorTokens.selectedDay;
            long selectedDayColor = ColorSchemes.fromToken(colorScheme, selectedDayToken);
            long disabledSelectedDayColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, selectedDayToken));
            ColorToken selectedDayContainerToken = ColorTokens.selectedDayContainer;
            long selectedDayContainerColor = ColorSchemes.fromToken(colorScheme, selectedDayContainerToken);
            long disabledSelectedDayContainerColor = ColorUtils.withAlpha(0.38F, ColorSchemes.fromToken(colorScheme, selectedDayContainerToken));
            long todayColor = ColorSchemes.fromToken(colorScheme, todayToken);
            long todayBorderColor = ColorSchemes.fromToken(colorScheme, ColorTokens.todayBorder);
            long rangeContainerColor = ColorSchemes.fromToken(colorScheme, ColorTokens.rangeContainer);
            long rangeContentColor = ColorSchemes.fromToken(colorScheme, ColorTokens.rangeContent);
            long dividerColor = ColorSchemes.fromToken(colorScheme, ColorTokenGroup.divider);
            TextFieldStyles textFieldStyles = TextFieldStyles.INSTANCE;
            // Text field colors come from TextFieldStyles for the same scheme and composer, so
            // they are built once along with the rest and cached inside the same object.
            FieldColors textFieldColors = TextFieldStyles.colors(colorScheme, composerImpl);
            // rangeContentColor is passed before rangeContainerColor, and the scheme's
            // navigationContentColor fills the sixth position.
            colors = new DatePickerColors(containerColor, titleColor, headlineColor, weekdayColor, subheadColor, colorScheme.navigationContentColor, yearColor,
                    disabledYearColor, currentYearColor, selectedYearColor, disabledSelectedYearColor, selectedYearContainerColor,
                    disabledSelectedYearContainerColor, dayColor, disabledDayColor, selectedDayColor, disabledSelectedDayColor,
                    selectedDayContainerColor, disabledSelectedDayContainerColor, todayColor, todayBorderColor, rangeContentColor,
                    rangeContainerColor, dividerColor, textFieldColors);
            DatePickerColors createdColors = colors;
            DatePickerColors cachedColors = colors;
            // Storing on the scheme means later calls with this scheme return this same instance
            // and skip every token lookup.
            colorScheme.datePickerColorsCache = colors;
            composerImpl.finishGroup(false);
        } else {
            composerImpl.beginReplaceGroup(642290457);
            composerImpl.finishGroup(false);
        }
        return colors;
    }

    /**
     * Each call builds a new DateFormatter from three date-pattern skeletons rather than sharing
     * one.
     */
    public static DateFormatter defaultFormatter() {
        return new DateFormatter("yMMMM", "yMMMd", "yMMMMEEEEd");
    }
}
