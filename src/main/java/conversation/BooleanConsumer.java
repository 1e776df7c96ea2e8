/*
 * Component contract for the conversation screen. It exposes the child stack and the sidebar,
 * conversation, model selector and overall state streams, and it accepts conversation events,
 * child events by index, model picker actions and loading changes. ChatComposable kind 0
 * dispatches footer events to onEvent.
 */
package conversation;

import app.components.Component;
import app.events.EventOwner;
import app.flow2.ChannelFlow;
import app.flow2.StateStream;
import app.grok.voice.VoiceInputState;
import app.imagefeed.ModelPickerAction;
import app.observable.ObservableValue;

import lifecycle.StateListener;

public interface BooleanConsumer extends Component, EventOwner, StateListener {
    ObservableValue getChildStack();

    ChannelFlow getSidebarStateFlow();

    void startNewChatFromEvent();

    void setIsLoading(boolean isLoading);

    void onEvent(ConversationEvent ev);

    void onChildEvent(int index, ConversationEvent childEvent);

    VoiceInputState getInputState();

    void onModelSelectorEvent(ModelPickerAction event);

    StateStream getConversationFlow();

    StateStream getModelSelectorState();

    StateStream getState();
}
