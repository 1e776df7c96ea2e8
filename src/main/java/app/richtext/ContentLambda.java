/*
 * Holds the arguments of one call to ConversationDefaultsContinuation.a so Compose can replay that
 * call when it restarts the group. invoke receives the composer and a changed mask that it only
 * casts, sets the force bit on the stored flags, and replays the call with every stored value in
 * its original position.
 */
package app.richtext;

import app.richtext2.RichTextParams;
import app.richtext2.RichTextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ContentLambda implements Function2 {
    public final ChatMessage state;
    public final EmptyLayout callbacks;
    public final RichTextStyle colors;
    public final RichTextParams shape;
    public final List items;
    public final int selectedIndex;
    public final ComposableLambda content;
    /**
     * flags is the original call's changed mask; extraFlags goes back unchanged as the last int
     * argument.
     */
    public final int flags;
    public final int extraFlags;

    public ContentLambda(ChatMessage chatMessage, EmptyLayout emptyLayout, RichTextStyle richTextStyle, RichTextParams richTextParams, List list, int i, ComposableLambda composableLambdaImpl, int i2, int i3) {
        this.state = chatMessage;
        this.callbacks = emptyLayout;
        this.colors = richTextStyle;
        this.shape = richTextParams;
        this.items = list;
        this.selectedIndex = i;
        this.content = composableLambdaImpl;
        this.flags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 forces the replayed body to run instead of skipping; updateChangedFlags
        // then adjusts the mask for the restart.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        EmptyLayout emptyLayout = this.callbacks;
        List list = this.items;
        ComposableLambda composableLambdaImpl = this.content;
        int i = this.extraFlags;
        ConversationDefaultsContinuation.a(this.state, emptyLayout, this.colors, this.shape, list, this.selectedIndex, composableLambdaImpl, composer, updatedFlags, i);
        return kotlin.Unit.INSTANCE;
    }
}
