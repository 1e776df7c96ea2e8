/*
 * Stands in for Crashlytics' user metadata (firebase-crashlytics, served on Google's Maven only) as
 * its custom keys reach it: the workers that write them to disk.
 */
package metadata;

public final class UserMetadataStore {
    public final Object workers;

    public UserMetadataStore(concurrent.Workers workers) {
        this.workers = workers;
    }
}
