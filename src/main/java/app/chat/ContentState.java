/*
 * UiState variant carrying a HistoryComponent, which getSource returns widened to
 * BaseHistoryComponent through the same reference.
 */
package app.chat;

import history.BaseHistoryComponent;
import history.HistoryComponent;

public final class ContentState extends UiState {
    public final HistoryComponent source;

    public ContentState(HistoryComponent historyComponent) {
        this.source = historyComponent;
    }

    public final BaseHistoryComponent getSource() {
        return this.source;
    }
}
