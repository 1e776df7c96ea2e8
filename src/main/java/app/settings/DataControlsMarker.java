/*
 * Declares no members, so implementing it adds no behavior.
 */
package app.settings;

public interface DataControlsMarker {
}
