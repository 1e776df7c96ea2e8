/*
 * Captures the arguments of one SurveyDivider.progress call and replays it against a supplied
 * Composer. Compared with the plain text invoker, it takes TextContent instead of a String and
 * adds a TextLayoutSpec after the colour and a Map after minLines. invoke forces bit 0 into the
 * low mask, updates both masks, passes the default mask unchanged and returns Unit.INSTANCE.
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
import androidx.compose.ui.text.AnnotatedString;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SurveyProgressInvoker implements Function2 {
    /**
     * Content passed as the first argument of SurveyDivider.progress.
     */
    public final AnnotatedString surveyLink;
    public final Modifier modifier;
    public final long color;
    public final TextAutoSize spacing;
    public final long fontSize;
    public final FontStyle fontMatch;
    public final FontWeight fontWeight;
    public final FontFamily fontSource;
    public final long letterSpacing;
    public final TextDecoration style;
    public final TextAlign semantics;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Forwarded as is between minLines and onTextLayout. No copy is taken, so changes made to the
     * map after construction are visible to later replays.
     */
    public final Map textLayout;
    public final Function1 onTextLayout;
    /**
     * ContentSlot passed just before composer; it is read into a local purely for the call below.
     */
    public final TextStyle onItemClick;
    public final int changedFlags;
    public final int changedFlagsHigh;
    public final int defaultFlags;

    public SurveyProgressInvoker(AnnotatedString surveyLink, Modifier modifier, long color, TextAutoSize spacing, long fontSize, FontStyle fontMatch, FontWeight fontWeight, FontFamily fontSource, long letterSpacing, TextDecoration style, TextAlign semantics, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map textLayout, Function1 onTextLayout, TextStyle onItemClick, int changedFlags, int changedFlagsHigh, int defaultFlags) {
        this.surveyLink = surveyLink;
        this.modifier = modifier;
        this.color = color;
        this.spacing = spacing;
        this.fontSize = fontSize;
        this.fontMatch = fontMatch;
        this.fontWeight = fontWeight;
        this.fontSource = fontSource;
        this.letterSpacing = letterSpacing;
        this.style = style;
        this.semantics = semantics;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textLayout = textLayout;
        this.onTextLayout = onTextLayout;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored low mask of 0 is updated from 1. The unnumbered line above only type-checks
        // changedArg and throws if it is null or not an Integer.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        // The high mask is updated without the forced bit.
        int flagsHigh = ComposerUtils.updateChangedFlags(this.changedFlagsHigh);
        TextStyle contentSlot = this.onItemClick;
        int defaults = this.defaultFlags;
        Map map = this.textLayout;

        // Arguments follow constructor order, then composer, both updated masks and the untouched
        // default mask. The map and content slot come from the locals read above.
        SurveyDivider.progress(this.surveyLink, this.modifier, this.color, this.spacing, this.fontSize, this.fontMatch, this.fontWeight, this.fontSource, this.letterSpacing, this.style, this.semantics, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, map, this.onTextLayout, contentSlot, composer, flags, flagsHigh, defaults);
        return Unit.INSTANCE;
    }
}
