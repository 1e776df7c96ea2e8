/*
 * Stands in for a Play services API client's settings (play-services-base's GoogleApi.Settings,
 * served on Google's Maven only).
 */
package app.client;

public final class AgeVerificationUiStateCompanion {
}
