/*
 * Value holder for six packed color longs, with its own equality and hashing. equals compares the
 * fields pairwise through ColorUtils.sameColor and stops at the first mismatch. hashCode mixes all
 * six fields in the same order.
 */
package app.ui.compose2;

import graphics.ColorUtils;

public final class SurveyColors {
    public final long background;
    public final long primary;
    public final long secondary;
    public final long border;
    public final long text;
    public final long disabled;

    public SurveyColors(long background, long primary, long secondary, long border, long text, long disabled) {
        this.background = background;
        this.primary = primary;
        this.secondary = secondary;
        this.border = border;
        this.text = text;
        this.disabled = disabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SurveyColors)) {
            return false;
        }
        SurveyColors surveyColors = (SurveyColors) obj;
        // The checks run in the order background, primary, secondary, border, text, disabled. The
        // first pair that differs ends the comparison with false.
        if (!ColorUtils.sameColor(this.background, surveyColors.background)) {
            return false;
        }
        if (!ColorUtils.sameColor(this.primary, surveyColors.primary)) {
            return false;
        }
        if (!ColorUtils.sameColor(this.secondary, surveyColors.secondary)) {
            return false;
        }
        if (!ColorUtils.sameColor(this.border, surveyColors.border)) {
            return false;
        }
        if (!ColorUtils.sameColor(this.text, surveyColors.text)) {
            return false;
        }
        if (ColorUtils.sameColor(this.disabled, surveyColors.disabled)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int rememberedValue = ColorUtils.stable;
        // The hash starts from Long.hashCode(background) times 31. It then folds in primary,
        // secondary, border and text through ColorUtils.hashFold, with 31 as the last argument
        // each time, and finally adds Long.hashCode(disabled).
        return Long.hashCode(this.disabled) + ColorUtils.hashFold(this.text, ColorUtils.hashFold(this.border, ColorUtils.hashFold(this.secondary, ColorUtils.hashFold(this.primary, Long.hashCode(this.background) * 31, 31), 31), 31), 31);
    }
}
