/*
 * Captures the arguments of a ScaffoldLayout.Layout call and replays the call on each invoke with
 * the given Composer. These include kind, four Function2 contents, a ComposableLambda and the
 * window insets. kind is not switched on here; it goes to Layout as its first argument.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import runtime.ComposerUtils;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.foundation.layout.WindowInsets;

import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {
    public final int kind;
    public final Function2 actions;
    public final int changedFlags;
    public final Function2 floatingActionButton;
    public final WindowInsets layoutState;
    public final Function2 scaffoldContent;
    public final Function2 topContent;
    public final ComposableLambda textStyle;

    public ScaffoldContentLambda(int kind, Function2 topContent, ComposableLambda textStyle, Function2 actions, Function2 floatingActionButton, WindowInsets layoutState, Function2 scaffoldContent, int changedFlags) {
        this.kind = kind;
        this.topContent = topContent;
        this.textStyle = textStyle;
        this.actions = actions;
        this.floatingActionButton = floatingActionButton;
        this.layoutState = layoutState;
        this.scaffoldContent = scaffoldContent;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored flags before ComposerUtils.updateChangedFlags, and the
        // incoming int plays no part in the value sent to Layout.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        ScaffoldLayout.Layout(this.kind, this.topContent, this.textStyle, this.actions, this.floatingActionButton, this.layoutState, this.scaffoldContent, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
