/*
 * Callback pair notified on entering and on exiting a state.
 */
package lifecycle;

public interface StateListener {
    void onEnter();

    void onExit();
}
