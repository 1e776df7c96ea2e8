/*
 * Runs one of four side effects chosen by kind, using four untyped slots whose types differ per
 * kind, so the caller must fill each slot to match or the casts fail. Kind 0 calls n3.i_2.a and
 * sends a speaker-selection event. Kind 1 launches a URI-loading coroutine. Kind 2 stores three
 * values on a sheet state. Any higher kind launches sheet coroutines that depend on the sheet's
 * current value.
 */
package app.chat.input;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import conversation.ActiveSpeaker;
import conversation.ColorReader;
import conversation.SelectSpeakerEvent;

import I3.D0_2;
import I3.f1_2;

import S2.K2_2;
import S2.L2_2;
import S2.M2_2;
import S2.V3_2;
import S2.W3_2;

import W2.m0;

import app.intercom.ui.ActionLambda;

import android.content.Context;

import h2.q0_2;

import java.util.Map;

public final class InputSideEffect implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public InputSideEffect(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                n3.i_2.a((n3.i_2) this.first);
                f1_2 controller = (f1_2) this.second;
                // The second slot may be null and is skipped then; the first, third and fourth
                // slots are cast without a check.
                if (controller != null) {
                    ((D0_2) controller).a();
                }
                ActiveSpeaker speaker = (ActiveSpeaker) this.fourth;
                // The event is built from the fourth slot and sent to the third last, after the
                // two calls above.
                SelectSpeakerEvent event = new SelectSpeakerEvent(speaker);
                ((ColorReader) this.third).onEvent(event);
                return Unit.INSTANCE;
            case 1:
                i1.m_2 launcher = (i1.m_2) this.third;
                MutableState state = (MutableState) this.fourth;
                Context context = (Context) this.second;
                // Here second is the Context, third the launcher and fourth the state. Unlike the
                // other kinds, this one returns whatever nf.D_2.B returns instead of Unit.
                UriLoaderCoroutine loader = new UriLoaderCoroutine(context, launcher, state, null);
                return nf.D_2.B((app.context.A_2) this.first, null, null, loader, 3);
            case 2:
                q0_2 spec = (q0_2) this.second;
                V3_2 sheetState = (V3_2) this.first;
                // The three slot values are copied into fields f, g and d of the sheet state
                // exactly as given.
                sheetState.f = spec;
                sheetState.g = (q0_2) this.third;
                sheetState.d = (q0_2) this.fourth;
                return Unit.INSTANCE;
            default:
                V3_2 sheetState2 = (V3_2) this.first;
                W3_2 current = (W3_2) ((m0) sheetState2.e.g).getValue();
                W3_2 expanded = W3_2.Expanded;
                app.context.A_2 scope = (app.context.A_2) this.second;
                if (current == expanded) {
                    T2.MutableState anchors = sheetState2.e.d();
                    W3_2 partiallyExpanded = W3_2.PartiallyExpanded;
                    // An expanded sheet that can rest half open is moved there instead of being hidden
                    if (((Map) anchors.a).containsKey(partiallyExpanded)) {
                        h2.e_2 animatable = (h2.e_2) this.third;
                        nf.D_2.B(scope, null, null, new K2_2(animatable, null), 3);
                        nf.D_2.B(scope, null, null, new L2_2(sheetState2, null), 3);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when the sheet is not Expanded or has no PartiallyExpanded anchor. Only
                // this path hands the fourth slot to the returned job.
                nf.q0_2 job = nf.D_2.B(scope, null, null, new M2_2(sheetState2, null), 3);
                Function0 onDone = (Function0) this.fourth;
                job.L(new ActionLambda(4, onDone));
                return Unit.INSTANCE;
        }
    }
}
