/*
 * Captures the full argument list of SurveyDivider.text (a string plus colour, size, font,
 * spacing, line and overflow settings) and replays it on demand. invoke casts the Composer and
 * recomputes both change masks from the stored ones. It passes the stored default mask through
 * untouched and returns Unit.INSTANCE. Every field is final, so each replay sends exactly the
 * arguments given at construction.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import runtime.ComposerUtils;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyTextInvoker implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final FontStyle fontMatch;
    public final FontWeight fontWeight;
    public final FontFamily fontSource;
    public final long letterSpacing;
    public final TextDecoration appBarStyle;
    public final TextAlign semanticsLambda;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle contentSlot;
    /**
     * The callee takes its change mask as two ints. This is the first of them, and it is the only
     * one that receives bit 0 in invoke.
     */
    public final int changedFlags;
    public final int changedFlagsHigh;
    /**
     * Forwarded unchanged on every replay. It does not go through updateChangedFlags the way both
     * change masks do.
     */
    public final int defaultFlags;

    public SurveyTextInvoker(String text, Modifier modifier, long color, long fontSize, FontStyle fontMatch, FontWeight fontWeight, FontFamily fontSource, long letterSpacing, TextDecoration appBarStyle, TextAlign semanticsLambda, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle contentSlot, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontMatch = fontMatch;
        this.fontWeight = fontWeight;
        this.fontSource = fontSource;
        this.letterSpacing = letterSpacing;
        this.appBarStyle = appBarStyle;
        this.semanticsLambda = semanticsLambda;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.contentSlot = contentSlot;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Forcing bit 0 here means a stored low mask of 0 is updated from 1, and a mask of 6 is
        // updated from 7.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The high word goes through updateChangedFlags without bit 0, so only the low word ever
        // carries the forced bit.
        int flagsHigh = ComposerUtils.updateChangedFlags(this.changedFlagsHigh);
        TextStyle contentSlot = this.contentSlot;
        int defaults = this.defaultFlags;
        // Arguments are forwarded in constructor order, followed by composer and the three masks.
        // Several adjacent parameters are longs (color, fontSize, then later letterSpacing and
        // lineHeight), so a swapped order would still compile.
        SurveyDivider.text(this.text, this.modifier, this.color, this.fontSize, this.fontMatch, this.fontWeight, this.fontSource, this.letterSpacing, this.appBarStyle, this.semanticsLambda, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, contentSlot, composer, flags, flagsHigh, defaults);
        return Unit.INSTANCE;
    }
}
