/*
 * The common interface for feed UI states, each of which exposes its payload through getValue.
 */
package app.imagefeed2;

public interface ImageFeedUiState {
    Object getValue();
}
