/*
 * Defers a call to a one-argument callback for a history list row. When invoked, it hands the
 * callback either the row itself or the row's conversation id.
 */
package app.chat.list;

import app.data.ConversationId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes either the history item itself or its key to the callback.
 */
public final class ArgumentThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final HistoryListItem item;

    @Override
    public final Object invoke() {
        // ListItemComposable builds variant 0 for its click handler and variant 1 for its
        // long-click handler. Any non-zero variant takes the id path, reading the id through
        // getHistoryItem().getId().
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            default:
                ConversationId key = this.item.getHistoryItem().getId();
                this.callback.invoke(key);
                return Unit.INSTANCE;
        }
    }

    public ArgumentThunk(Function1 function1, HistoryListItem historyListItem, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.item = historyListItem;
    }
}
