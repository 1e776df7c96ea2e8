/*
 * Renders one row of a lazy list. `invoke` receives the item scope, the row index, the `Composer`
 * and the changed flags, works out which inputs changed, and then either runs the row body or
 * skips its group. The body fetches the element at that index from the stored list and passes it
 * to a rendering call inside a replace group. Kind 0 treats elements as `WebSearchResult` values;
 * any other kind treats them as `XPost` values, each with its own group key.
 */
package app.ui;

import kotlin.Unit;


import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;


import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.h_2;

import pellevo.WebSearchResult;
import pellevo.XPost;

import java.util.List;

public final class LazyItemContent implements Function4 {
    public final int kind;
    public final List items;

    public LazyItemContent(int i, List list) {
        this.kind = i;
        this.items = list;
    }

    @Override // Se.d_2
    public final Object invoke(Object scope, Object index, Object composerArg, Object flags) {
        int i;
        List list = this.items;
        switch (this.kind) {
            case 0:
                LazyItemScope item = (LazyItemScope) scope;
                int intValue = ((Number) index).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) flags).intValue();
                // Bits 2 and 4 (mask 6) describe the scope argument; when both are clear, the
                // composer is asked, and 4 (changed) or 2 (same) is ORed in.
                if ((changed & 6) == 0) {
                    i = (((Composer) composer).changed(item) ? 4 : 2) | changed;
                } else {
                    i = changed;
                }
                // Bits 16 and 32 (mask 48) do the same for the index. With flags 0 and nothing
                // changed, `i` becomes 2 | 16 = 18.
                if ((changed & 48) == 0) {
                    i |= ((Composer) composer).changed(intValue) ? 32 : 16;
                }
                // Compose decides from the changed flags whether the item body runs or is skipped.
                if (((Composer) composer).shouldExecute((i & 147) != 146, i & 1)) {
                    // The element is cast only here, so a list holding another type throws
                    // `ClassCastException` on this row alone.
                    WebSearchResult webSearchResult = (WebSearchResult) list.get(intValue);
                    ((Composer) composer).startReplaceGroup(1308057805);
                    // No modifier and zero flags are passed, so the row call gets no extra
                    // modifier.
                    h_2.r(webSearchResult, null, (Composer) composer, 0);
                    ((Composer) composer).endReplaceGroup();
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Mirrors case 0 with a different element type and group key.
                LazyItemScope item2 = (LazyItemScope) scope;
                int intValue2 = ((Number) index).intValue();
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) flags).intValue();
                if ((changed2 & 6) == 0) {
                    i = (((Composer) composer2).changed(item2) ? 4 : 2) | changed2;
                } else {
                    i = changed2;
                }
                if ((changed2 & 48) == 0) {
                    i |= ((Composer) composer2).changed(intValue2) ? 32 : 16;
                }
                // Mask 147 keeps bits 1, 2, 16 and 128, and the first argument is false only when
                // they read exactly 146; `i` = 18 gives 18 != 146, so the body may run.
                if (((Composer) composer2).shouldExecute((i & 147) != 146, i & 1)) {
                    XPost xPost = (XPost) list.get(intValue2);
                    ((Composer) composer2).startReplaceGroup(578079455);
                    h_2.t(xPost, null, (Composer) composer2, 0);
                    ((Composer) composer2).endReplaceGroup();
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
