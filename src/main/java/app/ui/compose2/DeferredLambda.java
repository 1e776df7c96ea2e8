/*
 * Replays one of two composable calls from captured arguments when invoked with a Composer and an
 * int. The constructor fixes kind by the type of content. A Function3 gives kind 0, which calls
 * DeferredContent.Content. A String gives kind 1, which reaches the default branch and calls
 * JumpToBottomKt.a. Both paths share the modifier, the two colors and the two flag words.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import runtime.ComposerUtils;

import io.intercom.android.sdk.ui.component.JumpToBottomKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredLambda implements Function2 {
    public final int changedFlags;
    public final Object content;
    public final long backgroundColor;
    public final int defaultFlags;
    public final Modifier modifier;
    public final int kind;
    public final long contentColor;

    public DeferredLambda(Modifier modifier, long backgroundColor, long contentColor, Function3 content, int changedFlags, int defaultFlags) {
        kind = 0;

        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public DeferredLambda (Modifier modifier, String content, long backgroundColor, long contentColor, int changedFlags, int defaultFlags) {
        this.kind = 1;

        this.modifier = modifier;
        this.content = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Only the kind 0 path sets bit 0 of the stored flags and runs them through
                // ComposerUtils.updateChangedFlags; defaultFlags goes on unchanged.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                DeferredContent.Content(this.modifier, this.backgroundColor, this.contentColor, (Function3) this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // This branch forwards changedFlags as stored, plus the invocation's int, and
                // returns whatever JumpToBottomKt.a returns.
                return JumpToBottomKt.a(this.modifier, (String) this.content, this.backgroundColor, this.contentColor, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            }

        }
    }
}
