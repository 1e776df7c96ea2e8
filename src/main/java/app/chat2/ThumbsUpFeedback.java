/*
 * Singleton ComposeUtils subtype with no state: equals accepts any ThumbsUpFeedback, hashCode is a
 * fixed constant and toString returns the class name, so every instance behaves as INSTANCE.
 */
package app.chat2;

import app.ui.util.ComposeUtils;

public final class ThumbsUpFeedback extends ComposeUtils {
    public static final ThumbsUpFeedback INSTANCE = new ThumbsUpFeedback();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbsUpFeedback)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1462272356;
    }

    @Override
    public String toString() {
        return "ThumbsUpFeedback";
    }
}
