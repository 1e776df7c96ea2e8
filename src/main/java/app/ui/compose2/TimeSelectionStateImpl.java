/*
 * Keeps a time picker's hour, minute, 24-hour mode and which unit is selected. Hour and minute
 * live in separate int state holders. The selection is wrapped in a TimeUnitType inside a
 * MutableState, so composition readers of it see changes.
 */
package app.ui.compose2;

import runtime.ComposerUtils;
import runtime.IntStateHolder;
import androidx.compose.runtime.MutableState;

public final class TimeSelectionStateImpl implements TimeSelectionState {
    public final boolean is24Hour;
    public final MutableState selectionState;
    public final IntStateHolder hourState;
    public final IntStateHolder minuteState;

    public TimeSelectionStateImpl(int initialHour, int initialMinute, boolean is24Hour) {
        // Bounds are checked only here: 23 passes and 24 throws. The setters below store any int
        // they are given.
        if (initialHour < 0 || initialHour >= 24) {
            throw new IllegalArgumentException("initialHour should in [0..23] range");
        }
        if (initialMinute < 0 || initialMinute >= 60) {
            throw new IllegalArgumentException("initialMinute should be in [0..59] range");
        }
        this.is24Hour = is24Hour;
        this.selectionState = ComposerUtils.createState(new TimeUnitType(0));
        this.hourState = new IntStateHolder(initialHour);
        this.minuteState = new IntStateHolder(initialMinute);
    }

    @Override
    public final int getMinute() {
        return this.minuteState.getValue();
    }

    @Override
    public final int getHour() {
        return this.hourState.getValue();
    }

    @Override
    public final void setHour(int hour) {
        this.hourState.setValue(hour);
    }

    @Override
    public final void setMinute(int minute) {
        this.minuteState.setValue(minute);
    }

    @Override
    public final void setSelection(int selection) {
        // Each call stores a new TimeUnitType, so the MutableState always receives a fresh object;
        // getSelection reads its unit back.
        TimeUnitType selectionType = new TimeUnitType(selection);
        this.selectionState.setValue(selectionType);
    }

    @Override
    public final int getSelection() {
        return ((TimeUnitType) this.selectionState.getValue()).unit;
    }

    @Override
    public final boolean is24Hour() {
        return this.is24Hour;
    }
}
