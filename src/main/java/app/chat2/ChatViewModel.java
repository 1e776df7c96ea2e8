/*
 * Actions go in through send; state and events come out through getState, observeState and
 * observeEvents.
 */
package app.chat2;

import app.events.EventStream;
import app.flow2.ChannelFlow;
import app.flow2.StateFlow;

public interface ChatViewModel {
    void send(ChatAction action);

    StateFlow getState();

    ChannelFlow observeState();

    EventStream observeEvents();
}
