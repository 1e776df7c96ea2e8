package app.ui.compose2;

/**
 * State of a time selection: the hour (0 to 23), the minute, which of the two is being picked
 * (a TimeUnitType unit: 0 hour, 1 minute) and whether the clock shows 24 hours.
 */
public interface TimeSelectionState {
    int getHour();

    int getMinute();

    void setHour(int hour);

    void setMinute(int minute);

    int getSelection();

    void setSelection(int selection);

    boolean is24Hour();
}
