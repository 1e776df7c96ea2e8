package app.ui.compose2;

/**
 * Public interface for time picker state manipulation.
 */
public interface TimePickerState {
    int getHour();
    int getMinute();
    int getSelection();

    /**
     * Setters take plain ints, and this interface enforces no range.
     */
    void setHour(int value);
    void setMinute(int value);
    void setSelection(int value);

    boolean isAfternoon();
}
