package app.action;

import app.upload2.ImageFeedComponentFactory;

/**
 * The image feed child's helper: only carries the image feed component factory.
 */
public final class MfaVerificationFailedState {
    public final ImageFeedComponentFactory factory;

    public MfaVerificationFailedState(ImageFeedComponentFactory factory) {
        this.factory = factory;
    }
}
