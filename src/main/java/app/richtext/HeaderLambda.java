/*
 * Composable body that takes an item index, a composer and a changed mask. Unless it can skip, it
 * derives a message state from the captured ChatMessage, replaces that state's first value with
 * callbacks.c, and renders ChatViewModel.ComposableContent with a remembered RichTextBlock built
 * from the index, content and items.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class HeaderLambda implements Function3 {
    public final ChatMessage state;
    public final DeferredContent callbacks;
    public final int index;
    public final ComposableLambda content;
    public final List items;

    public HeaderLambda(ChatMessage chatMessage, DeferredContent deferredContent, int i, ComposableLambda composableLambdaImpl, List list) {
        this.state = chatMessage;
        this.callbacks = deferredContent;
        this.index = i;
        this.content = composableLambdaImpl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        Composer composer = (Composer) obj2;
        int intValue2 = ((Number) obj3).intValue();
        // Mark whether the index argument changed since the last composition
        if ((intValue2 & 6) == 0) {
            // Bits 2 and 4 record whether the index is the same or has changed, and they are
            // filled in only when the caller left both unset.
            intValue2 |= composer.changed(intValue) ? 4 : 2;
        }
        // The body is skipped only when the masked bits equal 18 (16 plus index-same 2, with no
        // force bit) and the composer allows skipping; for example, 20 (index changed) masks to
        // 16, so the body runs.
        if ((intValue2 & 19) != 18 || !composer.getSkipping()) {
            ChatMessageState b = MessageBubble.b(this.state, composer);
            Object i = ChatMessageState.j;
            // Copies every field of the derived state b except the first, which becomes
            // callbacks.c.
            ChatMessageState chatMessageState = new ChatMessageState(this.callbacks.c, b.b, b.c, b.d, b.e, b.f, b.g, b.h, b.i);
            // The block lambda is remembered under a fixed key and built with the index received
            // here, so the content follows the current index.
            ComposableLambda blockContent = ComposableLambdaKt.rememberComposableLambda(-259893345, true, new RichTextBlock(this.index, this.content, this.items, intValue), composer, 0);
            ChatViewModel.ComposableContent(null, chatMessageState, blockContent, (Composer) composer, 384, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
