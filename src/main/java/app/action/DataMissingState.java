package app.action;

import app.upload2.UploadHolder;

/**
 * The image detail child's helper: only carries the image detail component factory.
 */
public final class DataMissingState {
    public final UploadHolder factory;

    public DataMissingState(UploadHolder factory) {
        this.factory = factory;
    }
}
