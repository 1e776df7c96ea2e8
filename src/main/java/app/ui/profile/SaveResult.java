package app.ui.profile;

/**
 * Marker interface for save results that extends SaveEvent and adds no members.
 */
public interface SaveResult extends SaveEvent {
}
