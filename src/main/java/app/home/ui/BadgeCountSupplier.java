package app.home.ui;

import java.util.List;

import kotlin.Pair;

/**
 * The return type depends on kind: Boolean, Integer, Pair, or a Pair that may be null. Callers
 * must cast to match.
 */
public final class BadgeCountSupplier implements Se.a_2 {
    public final int kind;
    public final u2.B_2 uiState;

    public BadgeCountSupplier(u2.B_2 listState, int kind) {
        this.kind = kind;
        this.uiState = listState;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = ((W2.j0_2) this.uiState.d.b).f() > 0;
                break;
            case 1: {
                u2.r_2 lastItem = (u2.r_2) De.r_2.z0((List) this.uiState.h().m);
                // Falls back to 0 when z0 yields null.
                result = lastItem != null ? lastItem.a : 0;
                break;
            }
            case 2: {
                u2.B_2 listState = this.uiState;
                Integer index = ((W2.j0_2) listState.d.c).f();
                Object items = listState.h().m;
                result = new Pair(index, items);
                break;
            }
            default: {
                u2.B_2 listState = this.uiState;
                u2.r_2 lastItem = (u2.r_2) De.r_2.z0((List) listState.h().m);
                // Null when z0 yields null, so callers of the last kind must handle it.
                Pair pair = lastItem != null ? new Pair(listState.h().p, lastItem.a) : null;
                result = pair;
                break;
            }
        }
        return result;
    }
}
