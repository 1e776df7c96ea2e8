/*
 * Holds one ChatContent reference, set at construction and never changed.
 */
package app.imagefeed2;

import app.chat.ChatContent;

public final class ImageFeedHolder {
    public final ChatContent content;

    public ImageFeedHolder(ChatContent chatContent) {
        this.content = chatContent;
    }
}
