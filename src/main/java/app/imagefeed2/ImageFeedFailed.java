/*
 * The feed UI state for a failure. It carries the ImageFeedComponent that getValue returns and
 * that layouts read as the error.
 */
package app.imagefeed2;

import app.upload2.ImageFeedComponent;

public final class ImageFeedFailed implements ImageFeedUiState {
    public final ImageFeedComponent error;

    public ImageFeedFailed(ImageFeedComponent imageFeedComponent) {
        this.error = imageFeedComponent;
    }

    @Override
    public final Object getValue() {
        return this.error;
    }
}
