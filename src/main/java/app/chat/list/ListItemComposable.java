/*
 * Renders one row of a lazy list. It reads the history entry at the given index, remembers click
 * and long-click thunks for it, and draws it with ButtonRow.HistoryContent. When loadMore is set
 * and the index equals the last index of selection, it also starts an effect that runs action.
 * Each thunk is remembered against its callback and the item, so a new thunk is made only when one
 * of those changes.
 */
package app.chat.list;

import buttons.ButtonRow;
import runtime.ComposerUtils;
import kotlinx.collections.immutable.ImmutableList;
import app.theme.SharedElementScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Lazy list item content for a history entry; when loading more is enabled, composing the last
 * item launches {@link #action}.
 */
public final class ListItemComposable implements Function4 {
    public final Function0 action;
    public final boolean loadMore;
    public final List items;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final SharedElementScope owner;
    public final ImmutableList selection;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i;
        // Changed mask: when the bits in 6 are clear, the scope's state is unknown, so it is
        // checked and recorded as 4 (changed) or 2 (same). The bits in 48 do the same for the
        // index, using 32 or 16.
        if ((intValue2 & 6) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        Unit unit = Unit.INSTANCE;
        // Worked case: a caller mask of 128 with scope and index unchanged gives i = 146, and 146
        // & 147 = 146, so the body may be skipped. With the index changed, i = 162 and 162 & 147 =
        // 130, so the body runs.
        if (composer.shouldExecute((i & 147) != 146, i & 1)) {
            HistoryListItem item = (HistoryListItem) this.items.get(intValue);
            composer.startReplaceGroup(1696766746);
            composer.startReplaceGroup(2132944205);
            // A null entry passes the cast above but fails this check, so it throws
            // NoWhenBranchMatchedException.
            if (!(item instanceof HistoryListItem)) {
                throw new NoWhenBranchMatchedException();
            }
            // Group keys and their start/end pairs must stay in this order so the remembered slots
            // line up between compositions.
            composer.startReplaceGroup(-1633490746);
            Function1 function1 = this.onClick;
            boolean clickChanged = composer.changed(function1) | composer.changedInstance(item);
            Object clickValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (clickChanged || clickValue == empty) {
                clickValue = new ArgumentThunk(function1, item, 0);
                composer.updateRememberedValue(clickValue);
            }
            Function0 clickAction = (Function0) clickValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1633490746);
            Function1 function12 = this.onLongClick;
            boolean longClickChanged = composer.changed(function12) | composer.changedInstance(item);
            Object longClickValue = composer.rememberedValue();
            if (longClickChanged || longClickValue == empty) {
                longClickValue = new ArgumentThunk(function12, item, 1);
                composer.updateRememberedValue(longClickValue);
            }
            Function0 longClickAction = (Function0) longClickValue;
            composer.endReplaceGroup();
            ButtonRow.HistoryContent(this.owner, item, clickAction, longClickAction, null, composer, 0);
            composer.endReplaceGroup();
            composer.startReplaceGroup(2132957227);
            // The effect fires only for the index equal to selection's last index, for example
            // index 2 when selection has three entries. An empty selection gives -1, which no
            // index matches.
            if (this.loadMore && intValue == CollectionsKt.getLastIndex(this.selection)) {
                composer.startReplaceGroup(5004770);
                Function0 function0 = this.action;
                boolean actionChanged = composer.changed(function0);
                Object objK = composer.rememberedValue();
                if (actionChanged || objK == empty) {
                    // A new effect block is made only when action changes or the slot is still
                    // empty.
                    objK = new InvokeActionContinuation(function0, null);
                    composer.updateRememberedValue(objK);
                }
                Function2 block = (Function2) objK;
                composer.endReplaceGroup();
                ComposerUtils.launchEffect(composer, unit, block);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }

    public ListItemComposable(List list, SharedElementScope sharedElementScope, Function1 function1, Function1 function12, boolean loadMore, ImmutableList actionModifier, Function0 function0) {
        this.items = list;
        this.owner = sharedElementScope;
        this.onClick = function1;
        this.onLongClick = function12;
        this.loadMore = loadMore;
        this.selection = actionModifier;
        this.action = function0;
    }
}
