/*
 * Stateless singleton feedback reason with the key prompt_relevance. Equality depends only on
 * type, and hashCode returns one fixed constant to match.
 */
package app.image.feed;

public final class PromptRelevanceReason implements FeedbackReason {
    public static final PromptRelevanceReason INSTANCE = new PromptRelevanceReason();

    @Override // app.image.feed.FeedbackReason
    public final String key() {
        return "prompt_relevance";
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof PromptRelevanceReason)) {
            return false;
        }

        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -981546264;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed name is Relevance, not the key, so string matching has to go through key().
        return "Relevance";
    }
}
