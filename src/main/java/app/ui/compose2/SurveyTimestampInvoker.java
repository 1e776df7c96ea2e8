/*
 * Captures the arguments of one SurveyDivider.timestamp call and replays it with a supplied
 * Composer. The list matches the plain text invoker's, except that a TextLayoutSpec is inserted
 * after the colour. invoke forces bit 0 into the low mask, updates both masks, forwards the
 * default mask unchanged and returns Unit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.text.TextAutoSize;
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

public final class SurveyTimestampInvoker implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    /**
     * Passed fourth, between color and fontSize. This is the only argument that separates this
     * call's shape from SurveyDivider.text.
     */
    public final TextAutoSize textLayoutSpec;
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
     * Two change masks for a call whose argument list spans two ints; only the first is given bit
     * 0.
     */
    public final int changedFlags;
    public final int changedFlagsHigh;
    /**
     * Never passed through updateChangedFlags; every replay sends the value given at construction.
     */
    public final int defaultFlags;

    public SurveyTimestampInvoker(String text, Modifier modifier, long color, TextAutoSize textLayoutSpec, long fontSize, FontStyle fontMatch, FontWeight fontWeight, FontFamily fontSource, long letterSpacing, TextDecoration appBarStyle, TextAlign semanticsLambda, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle contentSlot, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.textLayoutSpec = textLayoutSpec;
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
        // A stored low mask of 0 is updated from 1. The unnumbered line above throws on a null or
        // non-Integer changedArg.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The high mask is updated as stored, without bit 0.
        int flagsHigh = ComposerUtils.updateChangedFlags(this.changedFlagsHigh);
        TextStyle contentSlot = this.contentSlot;
        int defaults = this.defaultFlags;
        // Arguments follow constructor order, then composer and the three masks. The long
        // parameters color, fontSize, letterSpacing and lineHeight sit at fixed positions that
        // must match timestamp's signature.
        SurveyDivider.timestamp(this.text, this.modifier, this.color, this.textLayoutSpec, this.fontSize, this.fontMatch, this.fontWeight, this.fontSource, this.letterSpacing, this.appBarStyle, this.semanticsLambda, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.onTextLayout, contentSlot, composer, flags, flagsHigh, defaults);
        return Unit.INSTANCE;
    }
}
