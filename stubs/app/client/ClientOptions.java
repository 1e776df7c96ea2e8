/*
 * Stands in for Play services API options (play-services-base's Api.ApiOptions, served on Google's
 * Maven only).
 */
package app.client;

public interface ClientOptions {
}
