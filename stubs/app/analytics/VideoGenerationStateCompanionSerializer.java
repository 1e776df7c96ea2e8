/*
 * Stands in for the measurement SDK's debug-log check owner (play-services-measurement, served on
 * Google's Maven only), which the install-referrer checker's logging kind is built with.
 */
package app.analytics;

public final class VideoGenerationStateCompanionSerializer {
}
