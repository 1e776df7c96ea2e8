/*
 * Component contract for the conversation screen. It exposes the child stack and the sidebar,
 * conversation, model selector and overall state streams, and it accepts conversation events,
 * child events by index, model picker actions and loading changes. ChatComposable kind 0
 * dispatches footer events to onEvent.
 */
package conversation;

import app.components.Component;
import app.events.EventOwner;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.grok.voice.GrokVoiceController;
import app.imagefeed.ModelPickerAction;
import com.arkivanov.decompose.value.Value;

import lifecycle.StateListener;

public interface BooleanConsumer extends Component, EventOwner, StateListener {
    Value getChildStack();

    Flow getSidebarStateFlow();

    void startNewChatFromEvent();

    void setIsLoading(boolean isLoading);

    void onEvent(ConversationEvent ev);

    void onChildEvent(int index, ConversationEvent childEvent);

    GrokVoiceController getInputState();

    void onModelSelectorEvent(ModelPickerAction event);

    StateFlow getConversationFlow();

    StateFlow getModelSelectorState();

    StateFlow getState();
}
