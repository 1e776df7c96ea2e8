/*
 * Stateless singleton feedback reason with the key harmful_or_offensive. Equality depends only on
 * type, so every instance equals INSTANCE, and hashCode is a fixed constant to match.
 */
package app.image.feed;

public final class HarmfulOrOffensiveReason implements FeedbackReason {
    public static final HarmfulOrOffensiveReason INSTANCE = new HarmfulOrOffensiveReason();

    @Override // app.image.feed.FeedbackReason
    public final String key() {
        return "harmful_or_offensive";
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof HarmfulOrOffensiveReason)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 738706626;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name differs from the key, so anything that matches reasons by string has to
        // use key().
        return "HarmfulOrOffensive";
    }
}
