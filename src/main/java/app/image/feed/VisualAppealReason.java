/*
 * Stateless singleton feedback reason with the key not_visually_appealing. Equality depends only
 * on type, and hashCode returns one fixed constant.
 */
package app.image.feed;

public final class VisualAppealReason implements FeedbackReason {
    public static final VisualAppealReason INSTANCE = new VisualAppealReason();

    @Override // app.image.feed.FeedbackReason
    public final String key() {
        return "not_visually_appealing";
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof VisualAppealReason)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -1761585408;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name VisualAppeal differs from the key, so lookups by string have to use
        // key().
        return "VisualAppeal";
    }
}
