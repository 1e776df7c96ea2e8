/*
 * Collects a flow of Interaction events and keeps in items those that have started and not yet
 * ended. A start event is appended: hover enter, focus and press, plus drag start for kinds other
 * than 0. The matching end or cancel event removes the start object it carries. Events of any
 * other type are ignored, and emit returns Unit without suspending.
 */
package app.ui.compose2;

import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SurveyEventSink implements FlowCollector {
    /**
     * Kind 0 tracks hover, focus and press only. Any other value also tracks drag start, stop and
     * cancel.
     */
    public final int kind;
    /**
     * This snapshot state list is shared with the caller. An empty list means no tracked
     * interaction is in progress.
     */
    public final SnapshotStateList items;

    public SurveyEventSink(SnapshotStateList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the flow carries anything other than an
                // Interaction.
                Interaction listenerEntry = (Interaction) obj;
                if (listenerEntry instanceof HoverInteraction.Enter) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof HoverInteraction.Exit) {
                    // Removal uses the Enter object that the Exit points to, so Enter e followed
                    // by Exit(e) leaves the list empty again. An Exit whose Enter is not in the
                    // list changes nothing.
                    this.items.remove(((HoverInteraction.Exit) listenerEntry).getEnter());
                } else if (listenerEntry instanceof FocusInteraction.Focus) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof FocusInteraction.Unfocus) {
                    this.items.remove(((FocusInteraction.Unfocus) listenerEntry).getFocus());
                } else if (listenerEntry instanceof PressInteraction.Press) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof PressInteraction.Release) {
                    // Release and Cancel both remove the same Press, so a press ends either way.
                    this.items.remove(((PressInteraction.Release) listenerEntry).getPress());
                } else if (listenerEntry instanceof PressInteraction.Cancel) {
                    this.items.remove(((PressInteraction.Cancel) listenerEntry).getPress());
                }
                return Unit.INSTANCE;
            default:
                Interaction listenerEntry2 = (Interaction) obj;
                if (listenerEntry2 instanceof HoverInteraction.Enter) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof HoverInteraction.Exit) {
                    this.items.remove(((HoverInteraction.Exit) listenerEntry2).getEnter());
                } else if (listenerEntry2 instanceof FocusInteraction.Focus) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof FocusInteraction.Unfocus) {
                    this.items.remove(((FocusInteraction.Unfocus) listenerEntry2).getFocus());
                } else if (listenerEntry2 instanceof PressInteraction.Press) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof PressInteraction.Release) {
                    this.items.remove(((PressInteraction.Release) listenerEntry2).getPress());
                } else if (listenerEntry2 instanceof PressInteraction.Cancel) {
                    this.items.remove(((PressInteraction.Cancel) listenerEntry2).getPress());
                } else if (listenerEntry2 instanceof DragInteraction.Start) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof DragInteraction.Stop) {
                    this.items.remove(((DragInteraction.Stop) listenerEntry2).getStart());
                } else if (listenerEntry2 instanceof DragInteraction.Cancel) {
                    this.items.remove(((DragInteraction.Cancel) listenerEntry2).getStart());
                }
                return Unit.INSTANCE;
        }
    }
}
