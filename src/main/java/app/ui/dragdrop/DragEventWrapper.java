/*
 * Holds one platform DragEvent for the DragEventListener callbacks to read.
 */
package app.ui.dragdrop;

import android.view.DragEvent;

public final class DragEventWrapper {
    public final DragEvent event;

    public DragEventWrapper(DragEvent event) {
        this.event = event;
    }
}
