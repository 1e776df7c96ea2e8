/*
 * Actions go in through send; state and events come out through getState, observeState and
 * observeEvents.
 */
package app.chat2;

import app.events.EventStream;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface ChatViewModel {
    void send(ChatAction action);

    StateFlow getState();

    Flow observeState();

    EventStream observeEvents();

    /** One-off session actions (a finished share) for the screen to show. */
    Flow getSessionState();
}
