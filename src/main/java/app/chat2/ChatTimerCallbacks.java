/*
 * Two lifecycle observers share one ChatComponent: variant 0 records the pause time in
 * pendingRequestId, and variant 1 reads it on resume to decide whether to reload the conversation.
 * The time lives on the component, so both observers must be given the same component for the
 * check to work. onCreate, onStart, onStop and onDestroy do nothing for any variant.
 */
package app.chat2;

import app.lifecycle.LifecycleCallbacks;
import app.lifecycle.LifecycleSource;

public final class ChatTimerCallbacks implements LifecycleCallbacks {
    public final int variant;
    public final ChatComponent component;

    public ChatTimerCallbacks(LifecycleSource source, ChatComponent chatComponent, int i) {
        this.variant = i;
        this.component = chatComponent;
    }

    // Empty per-variant bodies of the callbacks below.
    private final void onCreateRecorder() {}

    private final void onCreateReloader() {}

    private final void onStartRecorder() {}

    private final void onStartReloader() {}

    private final void onStopRecorder() {}

    private final void onStopReloader() {}

    private final void onResumeRecorder() {}

    private final void onPauseReloader() {}

    private final void onDestroyRecorder() {}

    private final void onDestroyReloader() {}

    @Override
    public final void onCreate() {
        switch (this.variant) {
        }
    }

    @Override
    public final void onStart() {
        switch (this.variant) {
        }
    }

    @Override
    public final void onStop() {
        switch (this.variant) {
        }
    }

    @Override
    public final void onResume() {
        switch (this.variant) {
            case 0:
                break;
            default:
                // Reloads the conversation when more than 10 seconds passed since the recorded time.
                long currentTimeMillis = System.currentTimeMillis();
                ChatComponent chatComponent = this.component;
                Number pendingRequestId = chatComponent.pendingRequestId;
                // A null pendingRequestId, meaning no pause was recorded, counts as 0 ms elapsed,
                // so there is no reload. The test is strict: paused at 1,000,000 and resumed at
                // 1,010,000 gives exactly 10000 and no reload, while resuming at 1,012,000 gives
                // 12000 and reloads.
                if ((pendingRequestId != null ? currentTimeMillis - pendingRequestId.longValue() : 0L) > 10000L) {
                    String str = ((ConversationState) chatComponent.state.stateFlow.getValue()).conversationId;
                    // With no conversationId there is nothing to reload.
                    if (str != null) {
                        chatComponent.viewModel.reloadConversation(str);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        switch (this.variant) {
            case 0:
                this.component.pendingRequestId = Long.valueOf(System.currentTimeMillis());
                break;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.variant) {
        }
    }
}
