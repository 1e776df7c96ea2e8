/*
 * Stands in for the measurement SDK's logger (play-services-measurement, served on Google's Maven
 * only) as its install-referrer check uses it: verbose and warning channels under the "FA" tag.
 */
package app.analytics;

public final class ImageFeedAction {
    private final Logger2 channels = new Logger2();
    public final Logger2.Channel verbose = channels.verbose;
    public final Logger2.Channel warn = channels.warn;

    public String getTag() {
        return "FA";
    }
}
