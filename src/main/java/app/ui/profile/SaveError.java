package app.ui.profile;

/**
 * SaveOutcome singleton for a failed save: any SaveError equals any other, with a fixed hash code
 * and its name as the string form.
 */
public final class SaveError implements SaveOutcome {
    public static final SaveError INSTANCE = new SaveError();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1011649882;
    }

    public String toString() {
        return "SaveError";
    }
}
