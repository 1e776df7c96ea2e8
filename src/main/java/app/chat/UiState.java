/*
 * Empty abstract base shared by ContentState, ListState and ModelState; it defines no members.
 */
package app.chat;

public abstract class UiState {
}
