/*
 * Contract for task overlays: bind card content, create a presenter, expose state as a StateFlow,
 * and start.
 */
package task.overlay;

import presentation.OverlayPresenter;

import kotlinx.coroutines.flow.StateFlow;

import app.grok.tasks.CardContent;

public interface TaskOverlay {

    public void bind(CardContent content);

    public OverlayPresenter createPresenter();

    public StateFlow getState();

    public void start();
}
