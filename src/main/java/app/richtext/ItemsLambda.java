/*
 * Composable body with two modes chosen by the constructor. Kind 0 calls the content lambda once
 * with the ChatMessage and the item at selectedIndex. Kind 1 lays out one Tab per item, marks the
 * tab whose position equals selectedIndex as selected, and sends clicks to the stored Function2
 * through a remembered ItemClickAction. payload holds the ChatMessage in kind 0 and the click
 * callback in kind 1, so invoke casts it differently per mode. Both modes skip to the group end
 * when the mask's low two bits are 2 and the composer is skipping.
 */
package app.richtext;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat2.J0_2;

import Jf.ItemClickAction;

import ui.ItemContentLambda;

public final class ItemsLambda implements Function2 {
    public final int kind;
    public final ComposableLambda content;
    public final Object payload;
    public final List items;
    /**
     * Kind 0 calls items.get(selectedIndex), so the index must lie in 0..size-1 or the call
     * throws; kind 1 only compares it, so an out-of-range value leaves no tab selected.
     */
    public final int selectedIndex;

    public ItemsLambda(ComposableLambda composableLambdaImpl, ChatMessage chatMessage, List list, int i) {
        this.kind = 0;
        this.content = composableLambdaImpl;
        this.payload = chatMessage;
        this.items = list;
        this.selectedIndex = i;
    }

    public ItemsLambda(List list, int i, Function2 function2, ComposableLambda composableLambdaImpl) {
        this.kind = 1;
        this.items = list;
        this.selectedIndex = i;
        this.payload = function2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object empty;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                // Low bits 2 mean no force and no changed inputs; a mask of 2 skips while skipping
                // is on, and 3 always runs.
                if ((number.intValue() & 3) != 2 || !composer.getSkipping()) {
                    this.content.invoke((ChatMessage) this.payload, this.items.get(this.selectedIndex), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                if ((number2.intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // i is the position of the current item, and i2 becomes the next position once
                    // the item's groups are closed.
                    Iterator it = this.items.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i can only turn negative through int overflow past Integer.MAX_VALUE
                        // items, and that case throws.
                        if (i >= 0) {
                            // Keying a movable group by the item lets each tab keep its remembered
                            // values when items move within the list.
                            composer2.startMovableGroup(1380957518, next);
                            boolean z = i == this.selectedIndex;
                            composer2.startReplaceGroup(-1746271574);
                            // The click action is rebuilt when the callback, the item instance or
                            // the position changes, and also on first composition, when the slot
                            // holds the empty marker.
                            boolean changed = composer2.changed(this.payload) | composer2.changedInstance(next) | composer2.changed(i);
                            Object remembered = composer2.rememberedValue();
                            empty = Composer.Companion.getEmpty();
                            if (changed || remembered == empty) {
                                remembered = new ItemClickAction((Function2) this.payload, next, i);
                                composer2.updateRememberedValue(remembered);
                            }
                            Function0 supplier = (Function0) remembered;
                            composer2.endReplaceGroup();
                            // Each tab is sized to its minimum intrinsic height and clipped to a
                            // circle.
                            Modifier modifier = ClipKt.clip(IntrinsicKt.height(Modifier.Companion, IntrinsicSize.Min), RoundedCornerShapeKt.getCircleShape());
                            composer2.startReplaceGroup(1849434622);
                            // The interaction source has no inputs, so J0_2.j is called only while
                            // the slot is still empty.
                            Object interactionSource = composer2.rememberedValue();
                            if (interactionSource == empty) {
                                interactionSource = J0_2.j(composer2);
                            }
                            composer2.endReplaceGroup();
                            // The tab's label is a remembered composable lambda that draws the
                            // item with the content lambda through ItemContentLambda kind 1.
                            ConversationDefaultsContinuation.Tab(z, supplier, modifier, false, 0L, 0L, (MutableInteractionSource) interactionSource, ComposableLambdaKt.rememberComposableLambda(-1611359154, true, new ItemContentLambda(1, this.content, next), composer2, 0), composer2, 14155776, 56);
                            // Every group opened for this item is closed before the position
                            // advances, which keeps the group structure balanced across items.
                            composer2.endMovableGroup();
                            i = i2;
                        } else {
                            // throwIndexOverflow throws, so the throw null after it is never
                            // reached.
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
