/*
 * Callbacks for each drag phase; onDragStarted returns a boolean, and the other five return
 * nothing.
 */
package app.ui.dragdrop;

public interface DragEventListener {
    void onDragEnded(DragEventWrapper event);

    void onDragEntered(DragEventWrapper event);

    void onDragExited(DragEventWrapper event);

    void onDragLocation(DragEventWrapper event);

    boolean onDragStarted(DragEventWrapper event);

    void onDrop(DragEventWrapper event);
}
