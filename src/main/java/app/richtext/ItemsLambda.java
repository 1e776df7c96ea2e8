package app.richtext;

import S2.I4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import app.chat2.J0_2;

import app.chat3.u0_2;

import Jf.ItemClickAction;

import ui.ItemContentLambda;

/**
 * kind 0 renders only the item at selectedIndex. kind 1 renders every item with its own click
 * action and marks the one at selectedIndex.
 */
public final class ItemsLambda implements Function2 {
    public final int kind;
    public final e3.d_2 content;
    public final Object payload;
    public final List items;
    public final int selectedIndex;

    public ItemsLambda(e3.d_2 composableLambdaImpl, ChatMessage chatMessage, List list, int i) {
        this.kind = 0;
        this.content = composableLambdaImpl;
        this.payload = chatMessage;
        this.items = list;
        this.selectedIndex = i;
    }

    public ItemsLambda(List list, int i, Function2 function2, e3.d_2 composableLambdaImpl) {
        this.kind = 1;
        this.items = list;
        this.selectedIndex = i;
        this.payload = function2;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W2.W_2 empty;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Number number = (Number) obj2;
                // The body runs unless the low two bits equal 2 and z() returns true; then Q() is
                // called instead. Example: 0 or 1 always runs.
                if ((number.intValue() & 3) != 2 || !((W2.s_2) composer).z()) {
                    // selectedIndex must lie within items, or List.get throws
                    // IndexOutOfBoundsException.
                    this.content.invoke((ChatMessage) this.payload, this.items.get(this.selectedIndex), composer, 0);
                } else {
                    ((W2.s_2) composer).Q();
                }
                return Ce.E_2.a;
            default:
                Composer composer2 = (Composer) obj;
                Number number2 = (Number) obj2;
                if ((number2.intValue() & 3) != 2 || !((W2.s_2) composer2).z()) {
                    Iterator it = this.items.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i counts up from 0, so it turns negative only after more than
                        // Integer.MAX_VALUE items, and that path throws.
                        if (i >= 0) {
                            ((W2.s_2) composer2).U(1380957518, next);
                            boolean z = i == this.selectedIndex;
                            ((W2.s_2) composer2).W(-1746271574);
                            boolean changed = ((W2.s_2) composer2).f(this.payload) | ((W2.s_2) composer2).h(next) | ((W2.s_2) composer2).d(i);
                            Object remembered = ((W2.s_2) composer2).K();
                            empty = W2.n_2.a;
                            // The click action is rebuilt when payload, item or index changed, or
                            // when nothing is stored yet. Otherwise the stored action is reused.
                            if (changed || remembered == empty) {
                                remembered = new ItemClickAction((Function2) this.payload, next, i);
                                ((W2.s_2) composer2).h0(remembered);
                            }
                            Se.a_2 supplier = (Se.a_2) remembered;
                            ((W2.s_2) composer2).p(false);
                            Modifier modifier = u0_2.s(androidx.compose.foundation.layout.d_2.e(i3.o_2.x, yd.f_2.a), A2.f_2.a);
                            ((W2.s_2) composer2).W(1849434622);
                            Object interactionSource = ((W2.s_2) composer2).K();
                            // Created only when nothing is stored yet, so later passes reuse the
                            // same interaction source.
                            if (interactionSource == empty) {
                                interactionSource = J0_2.j((W2.s_2) composer2);
                            }
                            ((W2.s_2) composer2).p(false);
                            // The first argument is true only for the selected index, and each
                            // item gets its own ItemContentLambda.
                            I4.b(z, supplier, modifier, false, 0L, 0L, (p2.l_2) interactionSource, e3.e_2.d(-1611359154, new ItemContentLambda(1, this.content, next), (W2.s_2) composer2), (W2.s_2) composer2, 14155776, 56);
                            ((W2.s_2) composer2).p(false);
                            i = i2;
                        } else {
                            De.s_2.S();
                            throw null;
                        }
                    }
                } else {
                    ((W2.s_2) composer2).Q();
                }
                return Ce.E_2.a;
        }
    }
}
