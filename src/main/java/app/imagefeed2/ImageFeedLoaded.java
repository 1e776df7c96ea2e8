/*
 * The feed UI state for loaded content. It carries the ConversationComponent that getValue returns
 * and that the content lambda draws.
 */
package app.imagefeed2;

import conversation.ConversationComponent;

public final class ImageFeedLoaded implements ImageFeedUiState {
    public final ConversationComponent data;

    public ImageFeedLoaded(ConversationComponent conversationComponent) {
        this.data = conversationComponent;
    }

    @Override
    public final Object getValue() {
        return this.data;
    }
}
