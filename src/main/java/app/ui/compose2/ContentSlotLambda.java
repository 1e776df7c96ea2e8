/*
 * Wraps one ScaffoldLayout.renderScaffold call as a function of a Composer and an int flag word.
 * Each call replays the six captured values, and the composer uses the low flag bits to decide
 * whether to run the body or skip its group.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final int changed;
    public final Function2 content;
    public final ComposableLambda header;
    public final Function2 footer;
    public final Function2 bottomBar;
    public final WindowInsets state;
    public final Function2 scaffoldContent;

    public ContentSlotLambda(int changedFlags, Function2 content, ComposableLambda header, Function2 footer, Function2 bottomBar, WindowInsets state, Function2 scaffoldContent) {
        this.changed = changedFlags;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.bottomBar = bottomBar;
        this.state = state;
        this.scaffoldContent = scaffoldContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the two lowest bits are tested. A flag word of 2 gives false here and, with the
        // force bit clear, lets the composer skip; 0, 1 or 3 ask it to render. The final argument
        // passed to renderScaffold is always 0.
        boolean shouldRender = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        Composer composerCore = (Composer) composer;
        if (composerCore.shouldExecute(shouldRender, forceFlag)) {
            ScaffoldLayout.renderScaffold(this.changed, this.content, this.header, this.footer, this.bottomBar, this.state, this.scaffoldContent, composerCore, 0);
        } else {
            composerCore.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
