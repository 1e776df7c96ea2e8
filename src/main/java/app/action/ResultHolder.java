/*
 * Holds one HistoryRepository reference, set once in the constructor and final.
 */
package app.action;

import app.homeandhistory.HistoryRepository;

public final class ResultHolder {
    public final HistoryRepository repository;

    public ResultHolder(HistoryRepository repository) {
        this.repository = repository;
    }
}
