package app.ui.profile;

/**
 * Marker interface with no members, extended by SaveResult.
 */
public interface SaveEvent {
}
